/*
 * Binary operator that casts both operands to OptionalBox and passes them, left then right, to
 * Collectors.V, returning its result; any other operand type throws ClassCastException.
 */
package java9.util.stream;

import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;

import defaults.BiFunctionDefaults;

public final class t_2 implements BinaryOperator {

    @Override
    public BiFunction andThen(Function function) {
        return BiFunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(Object opt1, Object opt2) {
        return Collectors.V((OptionalBox) opt1, (OptionalBox) opt2);
    }
}
