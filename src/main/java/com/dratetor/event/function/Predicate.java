package com.dratetor.event.function;

/**
 * Tests an element of a Flow.
 */
public interface Predicate<T> {

    boolean apply(T t);
}
