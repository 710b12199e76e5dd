// Stand-in for Glide's Options: the options of a load, by key.
package b6;

import java.util.HashMap;

public final class h {
    public final HashMap<String, Object> values = new HashMap<>();
}
