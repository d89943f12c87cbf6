/*
 * Binary operator that casts both operands to Object[] and passes them, in order, to Collectors.m
 * along with the operator supplied at construction, returning m's result.
 */
package java9.util.stream;

import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;

import defaults.BiFunctionDefaults;

public final class v2_2 implements BinaryOperator {
    /**
     * Combiner used for combining arrays
     */
    public final BinaryOperator a;

    /**
     * The stored operator is never called here; it is handed to Collectors.m on each apply.
     */
    public v2_2(BinaryOperator merger) { this.a = merger; }

    @Override
    public BiFunction andThen(Function function) {
        return BiFunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(Object a1, Object a2) {
        return Collectors.m(a, (Object[]) a1, (Object[]) a2);
    }
}
