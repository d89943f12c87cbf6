/*
 * Function that casts its argument to Object[] and returns Collectors.X applied to that array;
 * andThen and compose build composed functions through FunctionDefaults.
 */
package java9.util.stream;

import java9.util.function.Function;

import defaults.FunctionDefaults;

public final class u2 implements Function {

    @Override
    public Function andThen(Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(Object ll) {
        return Collectors.X((Object[]) ll);
    }

    @Override
    public Function compose(Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
