/*
 * Binary operator that casts both operands to List and returns what Collectors.x0 yields for them,
 * left then right; non-List operands throw ClassCastException.
 */
package java9.util.stream;

import java.util.List;

import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;

import defaults.BiFunctionDefaults;

public final class v1_2 implements BinaryOperator {

    @Override
    public BiFunction andThen(Function function) {
        return BiFunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(Object ll1, Object ll2) {
        return Collectors.x0((List) ll1, (List) ll2);
    }
}
