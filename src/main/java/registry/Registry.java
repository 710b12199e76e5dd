package registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/** Registered entries by key, with the keys in use and waiting; ActionRunnable 22 releases and clears it all. */
public final class Registry {
    public final HashMap<Object, Entry> entries = new HashMap<>();
    public final HashSet<Object> primary = new HashSet<>();
    public final HashSet<Object> secondary = new HashSet<>();
    public final ArrayList<Object> pending = new ArrayList<>();
    public Object current;

    public interface Entry {
        void release();
    }
}
