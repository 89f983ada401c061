/*
 * Stand-in for the Facebook SDK (sign-in/share service): what the SDK logs.
 */
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
