/*
 * Function that passes its argument, uncast, to Collectors.CollectorImpl.a and returns the result;
 * andThen and compose build composed functions through FunctionDefaults.
 */
package java9.util.stream;

import java9.util.function.Function;

import defaults.FunctionDefaults;

public final class w2_2 implements Function {

    @Override
    public Function andThen(Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(Object v) {
        return Collectors.CollectorImpl.a(v);
    }

    @Override
    public Function compose(Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
