/*
 * LongConsumer that forwards each long to the Sink given at construction by calling that sink's
 * accept with the value; it holds the sink by reference.
 */
package java9.util.stream;

import java9.util.function.LongConsumer;

import defaults.LongConsumerDefaults;

public final class y4 implements LongConsumer {
    public final Sink N;

    public y4(Sink sink) {
        this.N = sink;
    }

    @Override
    public final void accept(long value) {
        N.accept(value);
    }

    @Override
    public LongConsumer andThen(LongConsumer consumer) {
        return LongConsumerDefaults.andThen(this, consumer);
    }
}
