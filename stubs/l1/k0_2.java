// Stand-in for media3's Metadata (minified): the decoded entries.
package l1;

import java.util.List;

public final class k0_2 {
    public final List<Object> a;

    public k0_2(List<Object> entries) {
        a = entries;
    }
}
