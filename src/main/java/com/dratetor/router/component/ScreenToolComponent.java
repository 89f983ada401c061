package com.dratetor.router.component;

import android.content.res.Configuration;

/**
 * Screen tools.
 */
public class ScreenToolComponent extends ServiceComponent {

    /**
     * true when the game shows in landscape.
     */
    public boolean screenOrientation() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
