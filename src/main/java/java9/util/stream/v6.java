/*
 * Adapts a LongConsumer to the Sink.OfLong interface so that long values pushed into this sink go
 * to that consumer. Only accept(long) calls the consumer directly. The other accept overloads and
 * begin, cancellationRequested and end pass this sink to static helpers. Both andThen overloads
 * build composed consumers through the defaults classes.
 */
package java9.util.stream;

import java9.util.function.Consumer;
import java9.util.function.LongConsumer;

import defaults.ConsumerDefaults;
import defaults.LongConsumerDefaults;

public final class v6 implements Sink.OfLong {
    /**
     * The {@code LongConsumer} that receives incoming elements.
     */
    public final LongConsumer N;

    /**
     * Creates a sink to send incoming elements to a {@code LongConsumer}.
     *
     * @param consumer Consuming function to send elements to.
     */
    public v6(LongConsumer consumer) {
        // Only the reference is kept; the consumer's own state is shared with its creator.
        this.N = consumer;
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
        // Each primitive long is forwarded to the stored consumer as is, one call per value, in
        // arrival order.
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
