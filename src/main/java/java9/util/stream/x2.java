/*
 * Consumer that passes the AtomicBoolean and ConcurrentMap given at construction, along with each
 * term, to DistinctOps$1.f; the same two objects go to every call, so any state in them spans all
 * terms.
 */
package java9.util.stream;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

import java9.util.function.Consumer;

import defaults.ConsumerDefaults;

public final class x2 implements Consumer {
    public final AtomicBoolean N;

    public final ConcurrentMap O;

    public x2(AtomicBoolean nullSeen, ConcurrentMap seen) {
        this.N = nullSeen;
        this.O = seen;
    }

    @Override
    public final void accept(Object term) {
        DistinctOps$1.f(N, O, term);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return ConsumerDefaults.andThen(this, consumer);
    }
}
