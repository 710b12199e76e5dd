package collect;

import java.util.ArrayList;

/** Gathers items, then gives them as a fixed list. */
public final class ResultBox {
    private final ArrayList<Object> items = new ArrayList<>();

    public ResultBox add(Object item) {
        items.add(item);
        return this;
    }

    public FixedArrayList build() {
        return new FixedArrayList(items.toArray());
    }
}
