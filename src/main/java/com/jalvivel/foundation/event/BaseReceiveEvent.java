package com.jalvivel.foundation.event;

/**
 * The end of the init requests, posted on the EventBus: flag 1 done, any other flag failed.
 */
public class BaseReceiveEvent {

    private final int flag;

    public BaseReceiveEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
