/*
 * Function that passes the Supplier given at construction, together with its uncast argument, to
 * Collectors.I and returns the result; andThen and compose build composed functions through
 * FunctionDefaults.
 */
package java9.util.stream;

import java9.util.function.Function;
import java9.util.function.Supplier;

import defaults.FunctionDefaults;

public final class x1 implements Function {
    public final Supplier a;

    public x1(Supplier supplier) { this.a = supplier; }

    @Override
    public Function andThen(Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(Object value) {
        return Collectors.I(a, value);
    }

    @Override
    public Function compose(Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
