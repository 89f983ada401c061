package com.dratetor.event.function.consumer;

/**
 * Takes each element of a Flow.
 */
public interface Consumer<T> {

    void accept(T t);
}
