/*
 * Hosts one page without a dialog. onCreate builds a bare FrameLayout and a PageManager whose
 * close callback finishes the activity, then creates the named page by reflection and pushes it.
 * Back presses go to the manager first, and onDestroy takes every page off.
 */
package com.jalvivel.foundation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_logger.LogProxy;

/**
 * Shows the page whose class the extra "Page_Class_Name_Key" names (a BaseDialogPage with a
 * (Context, PageManager, BJMGFDialog) constructor, given a null dialog) and finishes when it
 * closes. Keeps the game's orientation unless canLandscape.
 */
public class BJMGFActivity extends Activity {

    /**
     * Static, so it applies to every later launch; when true, the orientation is left to the
     * system.
     */
    public static boolean canLandscape = false;

    private final String TAG = BJMGFActivity.class.getSimpleName();
    private PageManager pageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (!canLandscape) {
            // A screen orientation of 0 gives sensor landscape; any other value gives sensor
            // portrait.
            setRequestedOrientation(AppInfoData.getScreenOrientation() == 0
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        // Runs when the last page is removed or close() is called, so the activity ends with its
        // page stack.
        pageManager = new PageManager(this, container, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
        try {
            // A missing extra passes null to Class.forName, which throws and lands in the catch
            // below.
            Class<?> pageClass = Class.forName(getIntent().getStringExtra("Page_Class_Name_Key"));
            BaseDialogPage page = (BaseDialogPage) pageClass
                    .getConstructor(Context.class, PageManager.class, BJMGFDialog.class)
                    .newInstance(this, pageManager, null);
            // addPage inflates the layout and runs onCreateView and setView inside this try, so a
            // failure there also finishes the activity.
            pageManager.addPage(page);
        } catch (Exception e) {
            LogProxy.i(TAG, "can't show page: " + e);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // goBack answers false only when no page is left, or one page is left that may go back;
        // then the default back finishes the activity.
        if (!pageManager.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches each page, so they leave the EventBus and close their progress dialogs;
        // onClosed is not run here.
        pageManager.clear();
        super.onDestroy();
    }
}
