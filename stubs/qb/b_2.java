// Stand-in for kotlinx.coroutines' MutableStateFlow: one value, replaced by compare-and-set.
package qb;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import rb.a_2;

public final class b_2 {
    public static final AtomicReferenceFieldUpdater<b_2, Object> c = AtomicReferenceFieldUpdater.newUpdater(b_2.class, Object.class, "state");
    private volatile Object state;

    public b_2(Object initial) {
        state = initial == null ? a_2.a : initial;
    }

    /** Sets update when the value is still expected. */
    public boolean a(Object expected, Object update) {
        return c.compareAndSet(this, expected, update == null ? a_2.a : update);
    }
}
