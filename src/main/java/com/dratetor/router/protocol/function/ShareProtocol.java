package com.dratetor.router.protocol.function;

/**
 * Marks the share component (the router over the share platforms).
 */
public interface ShareProtocol {
}
