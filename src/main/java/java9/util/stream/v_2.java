/*
 * Binary operator that casts both operands to Set and returns Collectors.J applied to them, left
 * then right; operands of other types throw ClassCastException.
 */
package java9.util.stream;

import java.util.Set;

import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;

import defaults.BiFunctionDefaults;

public final class v_2 implements BinaryOperator {

    @Override
    public BiFunction andThen(Function function) {
        return BiFunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(Object set1, Object set2) {
        return Collectors.J((Set) set1, (Set) set2);
    }
}
