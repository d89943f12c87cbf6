/*
 * Binary operator that casts both operands to Collectors.Partition and hands them, in order, to
 * Collectors.D together with the operator given at construction, returning D's result unchanged.
 */
package java9.util.stream;

import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;

import defaults.BiFunctionDefaults;

public final class u0_2 implements BinaryOperator {
    /**
     * Combiner applied when merging partitions
     */
    public final BinaryOperator a;

    /**
     * The operator is only stored here; it is passed along on every apply call.
     */
    public u0_2(BinaryOperator merger) { this.a = merger; }

    @Override
    public BiFunction andThen(Function function) {
        return BiFunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(Object left, Object right) {
        return Collectors.D(a, (Collectors.Partition) left, (Collectors.Partition) right);
    }
}
