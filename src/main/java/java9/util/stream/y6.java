/*
 * LongConsumer whose accept hands each long to the static
 * StreamSpliterators.SliceSpliterator.OfLong.a; it holds no fields, so every instance behaves
 * alike.
 */
package java9.util.stream;

import java9.util.function.LongConsumer;

import defaults.LongConsumerDefaults;

public final class y6 implements LongConsumer {

    @Override
    public final void accept(long t) {
        StreamSpliterators.SliceSpliterator.OfLong.a(t);
    }

    @Override
    public LongConsumer andThen(LongConsumer consumer) {
        return LongConsumerDefaults.andThen(this, consumer);
    }
}
