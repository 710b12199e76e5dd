// Stand-in for Guava's ImmutableList.
package x9;

import java.util.AbstractList;
import java.util.List;

public class j0<E> extends AbstractList<E> {

    private final Object[] elements;

    j0(List<E> elements) {
        this.elements = elements.toArray();
    }

    /** A builder. */
    public static <E> g0_2<E> i() {
        return new g0_2<>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
