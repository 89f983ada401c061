/*
 * Stand-in for the Facebook SDK (sign-in/share service): the error of a Facebook request.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
