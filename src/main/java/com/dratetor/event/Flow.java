/*
 * Holds its own copy of the list. filter builds a new Flow from the kept elements and leaves the
 * original unchanged. subscribe hands each element to the consumer synchronously, in list order.
 */
package com.dratetor.event;

import com.dratetor.event.function.Predicate;
import com.dratetor.event.function.consumer.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of elements walked in order: filtered, then handed one by one to a consumer.
 */
public class Flow<T> {

    private final List<T> items;

    private Flow(List<T> items) {
        this.items = items;
    }

    public static <T> Flow<T> just(List<T> items) {
        // Copied, so later changes to the caller's list do not reach the Flow.
        return new Flow<>(new ArrayList<>(items));
    }

    public Flow<T> filter(Predicate<T> predicate) {
        List<T> kept = new ArrayList<>();
        for (T item : items) {
            if (predicate.apply(item)) {
                kept.add(item);
            }
        }
        return new Flow<>(kept);
    }

    public void subscribe(Consumer<T> consumer) {
        for (T item : items) {
            consumer.accept(item);
        }
    }
}
