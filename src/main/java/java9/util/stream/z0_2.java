package java9.util.stream;

import java9.util.function.BiConsumer;
import java9.util.function.ToDoubleFunction;

import defaults.BiConsumerDefaults;

/**
 * The container must be a double[]. The cast does not copy it, so Collectors.r works on the
 * caller's array.
 */
public final class z0_2 implements BiConsumer {
    /**
     * Mapper to apply to the element
     */
    public final ToDoubleFunction N;

    public z0_2(ToDoubleFunction mapper) {
        this.N = mapper;
    }

    @Override
    public final void accept(Object ll, Object e) {
        Collectors.r(N, (double[]) ll, e);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        return BiConsumerDefaults.andThen(this, consumer);
    }
}
