package com.jalvivel.foundation.event;

/**
 * The game's listener of the account SDK's events.
 */
public interface SdkListenter {

    void onBJMGFEvent(int eventId, String eventValue);
}
