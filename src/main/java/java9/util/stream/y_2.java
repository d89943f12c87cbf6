/*
 * Function that casts its argument to ConcurrentMap and returns Collectors.K applied to the
 * function given at construction and that map.
 */
package java9.util.stream;

import java.util.concurrent.ConcurrentMap;

import java9.util.function.Function;

import defaults.FunctionDefaults;

public final class y_2 implements Function {
    /**
     * Mapping function
     */
    public final Function a;

    /**
     * The function is only stored; it is passed to Collectors.K on each apply call, and a
     * non-ConcurrentMap argument throws ClassCastException.
     */
    public y_2(Function finisher) {
        this.a = finisher;
    }

    @Override
    public Function andThen(Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(Object m) {
        return Collectors.K(a, (ConcurrentMap) m);
    }

    @Override
    public Function compose(Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
