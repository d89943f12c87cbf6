/*
 * Binary operator over IntSummaryStatistics: both operands are cast and passed in order to
 * Collectors.m0, whose result is returned; an operand of any other type fails with
 * ClassCastException.
 */
package java9.util.stream;

import java9.util.IntSummaryStatistics;
import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;

import defaults.BiFunctionDefaults;

public final class u1_2 implements BinaryOperator {

    @Override
    public BiFunction andThen(Function function) {
        return BiFunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(Object s1, Object s2) {
        return Collectors.m0((IntSummaryStatistics) s1, (IntSummaryStatistics) s2);
    }
}
