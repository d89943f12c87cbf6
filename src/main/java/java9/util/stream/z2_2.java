/*
 * BiConsumer that adds the element to the LinkedHashSet given as first argument; an element
 * already present is not added again, and insertion order is kept.
 */
package java9.util.stream;

import java.util.LinkedHashSet;

import java9.util.function.BiConsumer;

import defaults.BiConsumerDefaults;

public final class z2_2 implements BiConsumer {

    @Override
    public final void accept(Object set, Object element) {
        ((LinkedHashSet) set).add(element);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        return BiConsumerDefaults.andThen(this, consumer);
    }
}
