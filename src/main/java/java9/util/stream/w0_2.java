/*
 * Function that unwraps a PairBox by casting its argument and returning get(); a null argument
 * throws NullPointerException and a non-PairBox throws ClassCastException.
 */
package java9.util.stream;

import java9.util.function.Function;

import defaults.FunctionDefaults;

public final class w0_2 implements Function {

    @Override
    public Function andThen(Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(Object box) {
        return ((PairBox) box).get();
    }

    @Override
    public Function compose(Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
