package com.dratetor.router.model;

/**
 * One collection event: em is the action (1 click, 4 success), eb the button.
 */
public class CollectInfo {

    private String em;
    private String eb;

    public String getEm() {
        return em;
    }

    public void setEm(String em) {
        this.em = em;
    }

    public String getEb() {
        return eb;
    }

    public void setEb(String eb) {
        this.eb = eb;
    }

    @Override
    public String toString() {
        return "CollectInfo{"
                + "em=" + em
                + ", eb=" + eb + "}";
    }
}
