/*
 * BiConsumer that forwards each call to Collectors.h with the two functions given at construction,
 * in that order, then the first argument cast to Map and the element uncast.
 */
package java9.util.stream;

import java.util.Map;

import java9.util.function.BiConsumer;
import java9.util.function.Function;

import defaults.BiConsumerDefaults;

public final class w1 implements BiConsumer {
    /**
     * Mapping function
     */
    public final Function N;

    /**
     * Mapping function
     */
    public final Function O;

    public w1(Function keyMapper,
              Function valueMapper) {
        // Stored in constructor order; Collectors.h receives N before O.
        this.N = keyMapper;
        this.O = valueMapper;
    }

    @Override
    public final void accept(Object map, Object element) {
        Collectors.h(N, O, (Map) map, element);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        return BiConsumerDefaults.andThen(this, consumer);
    }
}
