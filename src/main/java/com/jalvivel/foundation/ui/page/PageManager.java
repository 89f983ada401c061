package com.jalvivel.foundation.ui.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The page stack of a dialog or activity: the top page shows in the container, the pages below
 * wait hidden. When the last page goes, the holder closes (onClosed).
 */
public class PageManager {

    private final Context context;
    private final ViewGroup container;
    private final Runnable onClosed;
    private final List<BaseDialogPage> pages = new ArrayList<>();

    public PageManager(Context context, ViewGroup container, Runnable onClosed) {
        this.context = context;
        this.container = container;
        this.onClosed = onClosed;
    }

    public BaseDialogPage getTopPage() {
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    /** Shows the page on top: inflates its layout, sets pageView, then onCreateView and onResume. */
    public void addPage(BaseDialogPage page) {
        BaseDialogPage top = getTopPage();
        if (top != null) {
            top.onPause();
            top.pageView.setVisibility(View.GONE);
        }
        pages.add(page);
        View view = LayoutInflater.from(context).inflate(page.layoutId, container, false);
        page.pageView = view;
        container.addView(view);
        page.onCreateView(view);
        page.onResume();
    }

    /** Replaces the top page with the page. */
    public void clearTopPage(BaseDialogPage page) {
        BaseDialogPage top = getTopPage();
        if (top != null) {
            detach(top);
        }
        addPage(page);
    }

    /** Takes the page off; the page below shows again, or the holder closes when none is left. */
    public void removePage(BaseDialogPage page) {
        if (!pages.contains(page)) {
            return;
        }
        boolean wasTop = page == getTopPage();
        detach(page);
        BaseDialogPage top = getTopPage();
        if (top == null) {
            onClosed.run();
        } else if (wasTop) {
            top.pageView.setVisibility(View.VISIBLE);
            top.onResume();
        }
    }

    /**
     * The back key: a page that can't go back keeps it; above another page it pops; false leaves
     * it to the holder (the last page can go back).
     */
    public boolean goBack() {
        BaseDialogPage top = getTopPage();
        if (top == null) {
            return false;
        }
        if (!top.canBack()) {
            return true;
        }
        if (pages.size() > 1) {
            removePage(top);
            return true;
        }
        return false;
    }

    /** Takes every page off and closes the holder. */
    public void close() {
        clear();
        onClosed.run();
    }

    /** Takes every page off (the holder is closing). */
    public void clear() {
        while (!pages.isEmpty()) {
            detach(getTopPage());
        }
    }

    private void detach(BaseDialogPage page) {
        if (page == getTopPage()) {
            page.onPause();
        }
        pages.remove(page);
        container.removeView(page.pageView);
        page.onDetach();
    }
}
