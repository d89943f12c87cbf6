/*
 * Function that casts its argument to OptionalBox and returns Collectors.L applied to it; andThen
 * and compose build composed functions through FunctionDefaults.
 */
package java9.util.stream;

import java9.util.function.Function;

import defaults.FunctionDefaults;

public final class u_2 implements Function {

    @Override
    public Function andThen(Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(Object opt) {
        return Collectors.L((OptionalBox) opt);
    }

    @Override
    public Function compose(Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
