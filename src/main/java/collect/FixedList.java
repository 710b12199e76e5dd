package collect;

import java.util.AbstractList;
import java.util.Collection;

/** A list that cannot change once made. */
public abstract class FixedList extends AbstractList<Object> {

    public static FixedList copyOf(Collection<?> items) {
        return new FixedArrayList(items.toArray());
    }
}
