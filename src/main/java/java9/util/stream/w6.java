/*
 * DoubleConsumer whose accept hands each double to the static
 * StreamSpliterators.SliceSpliterator.OfDouble.a; it holds no fields, so every instance behaves
 * alike.
 */
package java9.util.stream;

import java9.util.function.DoubleConsumer;

import defaults.DoubleConsumerDefaults;

public final class w6 implements DoubleConsumer {

    @Override
    public final void accept(double t) {
        StreamSpliterators.SliceSpliterator.OfDouble.a(t);
    }

    @Override
    public DoubleConsumer andThen(DoubleConsumer consumer) {
        return DoubleConsumerDefaults.andThen(this, consumer);
    }
}
