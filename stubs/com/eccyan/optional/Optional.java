// Stand-in for com.eccyan:optional's com.eccyan.optional.Optional (not served): a value that may be absent.
package com.eccyan.optional;

import java.util.function.Consumer;

public final class Optional<T> {

    private final T value;

    // Holds the value, which may be null.
    private Optional(T value) {
        this.value = value;
    }

    // Returns an Optional of the value, empty when it is null.
    public static <T> Optional<T> ofNullable(T value) {
        return new Optional<>(value);
    }

    // Hands the value to the consumer when there is one.
    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) consumer.accept(value);
    }
}
