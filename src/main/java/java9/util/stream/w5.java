/*
 * Binary operator that combines two Node.OfLong values by constructing a new
 * Nodes.ConcNode.OfLong, passing a first and b second, so operand order is preserved.
 */
package java9.util.stream;

import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;

import defaults.BiFunctionDefaults;

public final class w5 implements BinaryOperator {

    @Override
    public BiFunction andThen(Function function) {
        return BiFunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(Object a, Object b){
        return new Nodes.ConcNode.OfLong((Node.OfLong) a, (Node.OfLong) b);
    }
}
