/*
 * IntConsumer whose accept hands each int to the static
 * StreamSpliterators.SliceSpliterator.OfInt.a; it holds no fields.
 */
package java9.util.stream;

import java9.util.function.IntConsumer;

import defaults.IntConsumerDefaults;

public final class x6 implements IntConsumer {

    @Override
    public final void accept(int t) {
        StreamSpliterators.SliceSpliterator.OfInt.a(t);
    }

    @Override
    public IntConsumer andThen(IntConsumer consumer) {
        return IntConsumerDefaults.andThen(this, consumer);
    }
}
