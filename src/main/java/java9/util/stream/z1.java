/*
 * Binary operator that casts both operands to Collection and returns Collectors.f0 applied to
 * them, left then right; other operand types throw ClassCastException.
 */
package java9.util.stream;

import java.util.Collection;

import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;

import defaults.BiFunctionDefaults;

public final class z1 implements BinaryOperator {

    @Override
    public BiFunction andThen(Function function) {
        return BiFunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(Object c1, Object c2) {
        return Collectors.f0((Collection) c1, (Collection) c2);
    }
}
