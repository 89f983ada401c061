package com.dratetor.router.component;

import android.app.Activity;
import android.os.Process;

/**
 * Project tools.
 */
public class ProjectToolComponent extends ServiceComponent {

    /**
     * Finishes the game activity and ends the process.
     */
    public void exitGame() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
    }
}
