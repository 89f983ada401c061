/*
 * Stand-in for the Facebook SDK (sign-in/share service): the Facebook sign-in; records log-outs.
 */
package com.facebook.login;

public class LoginManager {

    private static LoginManager instance;

    private boolean loggedOut;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logOut() {
        loggedOut = true;
    }
}
