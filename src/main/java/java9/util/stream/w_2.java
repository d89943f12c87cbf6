/*
 * BiConsumer that forwards each call to Collectors.r0, passing the three objects given at
 * construction in order, then the first argument cast to ConcurrentMap and the element.
 */
package java9.util.stream;

import java.util.concurrent.ConcurrentMap;

import java9.util.function.BiConsumer;
import java9.util.function.Function;
import java9.util.function.Supplier;

import defaults.BiConsumerDefaults;

public final class w_2 implements BiConsumer {
    /**
     * Key mapping function
     */
    public final Function N;

    /**
     * Supplier given at construction; passed as the second argument to Collectors.r0 on every
     * accept.
     */
    public final Supplier O;

    /**
     * BiConsumer given at construction; passed as the third argument to Collectors.r0 on every
     * accept.
     */
    public final BiConsumer P;

    public w_2(Function keyMapper, Supplier supplier, BiConsumer accumulator) {
        this.N = keyMapper;
        this.O = supplier;
        this.P = accumulator;
    }

    @Override
    public final void accept(Object map, Object element) {
        Collectors.r0(N, O, P, (ConcurrentMap) map, element);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        return BiConsumerDefaults.andThen(this, consumer);
    }
}
