package lists;

import java.util.Collection;

/** A list copied once and never changed. */
public final class ImmutableList {
    final Object[] items;

    private ImmutableList(Object[] items) {
        this.items = items;
    }

    public static ImmutableList copyOf(Collection<?> items) {
        return new ImmutableList(items.toArray());
    }

    public ImmutableListIterator listIterator(int index) {
        return new ImmutableListIterator(this, index);
    }
}
