package com.jalvivel.foundation.bean;

/**
 * A logged-in account: uid, passport name (pp; trial accounts hold "@t") and session token.
 * Saved as JSON in the account list.
 */
public class PassPort {

    private String uid;
    private String pp;
    private String token;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPp() {
        return pp;
    }

    public void setPp(String pp) {
        this.pp = pp;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
