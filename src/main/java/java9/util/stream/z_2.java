/*
 * BiConsumer that passes the Predicate and BiConsumer given at construction, then the uncast
 * container and element, to Collectors.T; neither argument is cast or checked here.
 */
package java9.util.stream;

import java9.util.function.BiConsumer;
import java9.util.function.Predicate;

import defaults.BiConsumerDefaults;

public final class z_2 implements BiConsumer {
    public final Predicate N;

    public final BiConsumer O;

    public z_2(Predicate predicate, BiConsumer accumulator) {
        this.N = predicate;
        this.O = accumulator;
    }

    @Override
    public final void accept(Object container, Object e) {
        Collectors.T(N, O, container, e);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        return BiConsumerDefaults.andThen(this, consumer);
    }
}
