package collect;

/** A fixed list over its own array. */
public final class FixedArrayList extends FixedList {
    private final Object[] items;

    FixedArrayList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
