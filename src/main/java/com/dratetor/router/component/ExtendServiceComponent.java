package com.dratetor.router.component;

import android.app.Activity;

import com.dratetor.router.utils.Params;

/**
 * A component that also hears the game activity's creation and permission results.
 */
public class ExtendServiceComponent extends ServiceComponent {

    public void onCreate(Activity activity, Params params) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
