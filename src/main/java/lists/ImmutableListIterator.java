package lists;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ImmutableListIterator implements Iterator<Object> {
    private final ImmutableList list;
    private int index;

    ImmutableListIterator(ImmutableList list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < list.items.length;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return list.items[index++];
    }
}
