/*
 * Adapts a SpinedBuffer.OfLong to the Sink.OfLong interface so that long values pushed into this
 * sink are appended to that buffer. Only accept(long) touches the buffer directly. The other
 * accept overloads and begin, cancellationRequested and end pass this sink to static helpers. Both
 * andThen overloads build composed consumers through the defaults classes.
 */
package java9.util.stream;

import java9.util.function.Consumer;
import java9.util.function.LongConsumer;

import defaults.ConsumerDefaults;
import defaults.LongConsumerDefaults;

public final class t6 implements Sink.OfLong {
    /**
     * The buffer that we are wrapping.
     */
    public final SpinedBuffer.OfLong N;

    /**
     * Creates a sink which accumulates elements into a SpinedBuffer.
     *
     * @param buffer The SpinedBuffer.OfLong to use.
     */
    public t6(SpinedBuffer.OfLong buffer) {
        // The reference is stored, not copied, so whoever created the buffer sees every value
        // appended through this sink.
        this.N = buffer;
    }

    @Override
    public void accept(double d) {
        b6.a(this, d);
    }

    @Override
    public void accept(int i) {
        b6.b(this, i);
    }

    @Override
    public final void accept(long t) {
        // Each primitive long goes straight into the wrapped buffer, in arrival order, with no
        // checks or conversion.
        N.accept(t);
    }

    @Override
    public void accept(Long t) {
        e6.a(this, t);
    }

    @Override
    public void accept(Object o) {
        e6.b(this, o);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return ConsumerDefaults.andThen(this, consumer);
    }

    @Override
    public LongConsumer andThen(LongConsumer consumer) {
        return LongConsumerDefaults.andThen(this, consumer);
    }

    @Override
    public void begin(long size) {
        b6.d(this, size);
    }

    @Override
    public boolean cancellationRequested() {
        return b6.e(this);
    }

    @Override
    public void end() {
        b6.f(this);
    }
}
