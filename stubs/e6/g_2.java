// Stand-in for Glide's array pool: lends arrays and takes them back for reuse.
package e6;

import java.lang.reflect.Array;
import java.util.ArrayList;

public final class g_2 {
    public final ArrayList<Object> pooled = new ArrayList<>();

    /** Lends a pooled array of the class with at least size elements, or a new one. */
    public synchronized Object d(int size, Class<?> arrayClass) {
        for (int index = 0; index < pooled.size(); index++) {
            Object array = pooled.get(index);
            if (array.getClass() == arrayClass && Array.getLength(array) >= size) {
                return pooled.remove(index);
            }
        }
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    /** Takes an array back. */
    public synchronized void h(Object array) {
        pooled.add(array);
    }
}
