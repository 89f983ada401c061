package com.jalvivel.foundation.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.NetworkPage;
import com.jalvivel.foundation.ui.page.PageManager;

/**
 * The SDK's dialog: holds a PageManager whose first page the type picks (createPage), shown when
 * the dialog shows. Closing the last page dismisses it; dismissing takes every page off. Not
 * cancelable unless a page makes it so.
 */
public class BJMGFDialog extends Dialog {

    /** The network-lost page. */
    public static final int TYPE_NETWORK_LOST = 12;

    protected final Activity activity;
    protected final PageManager pageManager;
    private final int type;
    private final FrameLayout container;

    public BJMGFDialog(Context context, Activity activity, int type) {
        super(activity != null ? activity : context);
        this.activity = activity;
        this.type = type;
        container = new FrameLayout(getContext());
        pageManager = new PageManager(getContext(), container, new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
        setCancelable(false);
    }

    public int getType() {
        return type;
    }

    /** The first page for the type, or null for a type this dialog doesn't know. */
    protected BaseDialogPage createPage(int type) {
        if (type == TYPE_NETWORK_LOST) {
            return new NetworkPage(getContext(), pageManager, this);
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(container);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (pageManager.getTopPage() == null) {
            BaseDialogPage first = createPage(type);
            if (first != null) {
                pageManager.addPage(first);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!pageManager.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        pageManager.clear();
    }
}
