/*
 * BiConsumer that adds the element to the collection given as first argument and ignores add's
 * boolean result; a non-Collection first argument throws ClassCastException.
 */
package java9.util.stream;

import java.util.Collection;

import java9.util.function.BiConsumer;

import defaults.BiConsumerDefaults;

public final class y1 implements BiConsumer {

    @Override
    public final void accept(Object collection, Object element) {
        ((Collection) collection).add(element);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        return BiConsumerDefaults.andThen(this, consumer);
    }
}
