// Stand-in for Guava's ImmutableList.Builder (minified): collects what is added.
package l1;

import java.util.ArrayList;
import java.util.List;

public final class c1_2 {
    public final List<Object> a = new ArrayList<>();

    public c1_2 f(Object element) {
        a.add(element);
        return this;
    }
}
