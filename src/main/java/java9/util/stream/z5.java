/*
 * Consumer that pairs the BiConsumer and state object given at construction and passes both,
 * followed by each value, to ReferencePipeline.e; the same state object goes to every call.
 */
package java9.util.stream;

import java9.util.function.BiConsumer;
import java9.util.function.Consumer;

import defaults.ConsumerDefaults;

public final class z5 implements Consumer {
    public final BiConsumer N;
    public final Object O;

    public z5(BiConsumer accumulator, Object state) {
        this.N = accumulator;
        this.O = state;
    }

    @Override
    public final void accept(Object value) {
        ReferencePipeline.e(N, O, value);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return ConsumerDefaults.andThen(this, consumer);
    }
}
