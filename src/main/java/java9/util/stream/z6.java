/*
 * Consumer whose accept hands each object to the static
 * StreamSpliterators.SliceSpliterator.OfRef.a; it holds no fields.
 */
package java9.util.stream;

import java9.util.function.Consumer;

import defaults.ConsumerDefaults;

public final class z6 implements Consumer {

    @Override
    public final void accept(Object t) {
        StreamSpliterators.SliceSpliterator.OfRef.a(t);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return ConsumerDefaults.andThen(this, consumer);
    }
}
