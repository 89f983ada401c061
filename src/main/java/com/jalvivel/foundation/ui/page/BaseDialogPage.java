package com.jalvivel.foundation.ui.page;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvivel.foundation.utils.Utility;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_tipsdialog.ReflectResourceId;

import java.lang.reflect.Method;

import de.greenrobot.event.EventBus;

/**
 * A page of a BJMGFDialog (or BJMGFActivity, where dialog is null), shown by its PageManager. The
 * manager inflates the layout and sets pageView before onCreateView; the base onCreateView finds
 * the back and close views, registers the page on the EventBus when it has onEvent methods, then
 * calls setView.
 */
public abstract class BaseDialogPage {

    final int layoutId;
    protected Context context;
    protected PageManager manager;
    protected BJMGFDialog dialog;
    protected View pageView;
    protected LinearLayout backView;
    protected LinearLayout closeDialogView;
    protected EventBus eventBus = EventBus.getDefault();
    protected ProgressDialog mProgressDialog;

    public BaseDialogPage(int layoutId, Context context, PageManager manager, BJMGFDialog dialog) {
        this.layoutId = layoutId;
        this.context = context;
        this.manager = manager;
        this.dialog = dialog;
    }

    /** Fills the page's views; setView comes last. */
    public abstract void setView();

    public void onCreateView(View view) {
        backView = (LinearLayout) getView("bjmgf_sdk_back");
        closeDialogView = (LinearLayout) getView("bjmgf_sdk_close_button");
        // A page may have set its own listeners before calling this; those stay.
        if (backView != null && !backView.hasOnClickListeners()) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canBack()) {
                        quit();
                    }
                }
            });
        }
        if (closeDialogView != null && !closeDialogView.hasOnClickListeners()) {
            closeDialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manager.close();
                }
            });
        }
        if (hasEventMethods() && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        setView();
    }

    private boolean hasEventMethods() {
        for (Method method : getClass().getMethods()) {
            if (method.getName().startsWith("onEvent")) {
                return true;
            }
        }
        return false;
    }

    /** The view of that id name in the page, or null. */
    public View getView(String idName) {
        return pageView.findViewById(ReflectResourceId.getViewId(context, idName));
    }

    /** The string of that name, "" when there is none. */
    public String getString(String name) {
        return Utility.getString(name, context);
    }

    /** Whether the back key or button may take this page away: when its back button shows, or it has none. */
    public boolean canBack() {
        return backView == null || backView.getVisibility() == View.VISIBLE;
    }

    public void showBack() {
        if (backView != null) {
            backView.setVisibility(View.VISIBLE);
        }
    }

    public void hideBack() {
        if (backView != null) {
            backView.setVisibility(View.GONE);
        }
    }

    /** Takes this page off; the last page closes its dialog. */
    public void quit() {
        manager.removePage(this);
    }

    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setCancelable(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** The page is taken off: its progress dialog closes and it leaves the EventBus. */
    public void onDetach() {
        dismissProgressDialog();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }
}
