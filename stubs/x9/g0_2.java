// Stand-in for Guava's ImmutableList.Builder.
package x9;

import java.util.ArrayList;
import java.util.List;

public final class g0_2<E> {

    private final List<E> elements = new ArrayList<>();

    /** Adds an element. */
    public g0_2<E> c(E element) {
        if (element == null) throw new NullPointerException();
        elements.add(element);
        return this;
    }

    /** Builds the list. */
    public j0<E> f() {
        return new j0<>(elements);
    }
}
