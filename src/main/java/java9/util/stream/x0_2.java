/*
 * Function that casts its argument to Collectors.Partition and returns Collectors.o applied to the
 * Collector given at construction and that partition.
 */
package java9.util.stream;

import java9.util.function.Function;

import defaults.FunctionDefaults;

public final class x0_2 implements Function {
    /**
     * The same Collector instance is passed to Collectors.o on every apply call.
     */
    public final Collector a;

    public x0_2(Collector collector) {
        this.a = collector;
    }

    @Override
    public Function andThen(Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(Object par) {
        return Collectors.o(a, (Collectors.Partition) par);
    }

    @Override
    public Function compose(Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
