// Stand-in for a numbered function object; function 14 takes a map entry's key.
package org.mozilla.javascript.typedarrays;

import java.util.Map;
import java.util.function.Function;

public final class c_2 implements Function<Object, Object> {
    public final int type;

    public c_2(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object value) {
        if (type == 14) {
            return ((Map.Entry<?, ?>) value).getKey();
        }
        throw new UnsupportedOperationException("function " + type);
    }
}
