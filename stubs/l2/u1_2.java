// Stand-in for media3's TrackGroupArray (minified): a is the number of groups, a(i) the i-th group.
package l2;

import l1.z0_2;

public final class u1_2 {
    public final int a;
    private final z0_2[] groups;

    public u1_2(z0_2... groups) {
        this.groups = groups;
        this.a = groups.length;
    }

    public z0_2 a(int index) {
        return groups[index];
    }
}
