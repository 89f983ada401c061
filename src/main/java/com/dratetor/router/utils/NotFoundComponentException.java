package com.dratetor.router.utils;

/**
 * Thrown when no registered component answers a lookup.
 */
public class NotFoundComponentException extends RuntimeException {

    public NotFoundComponentException(String message) {
        super(message);
    }
}
