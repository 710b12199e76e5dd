// Stand-in for media3's TrackSelectionOverride (minified): a track group with the chosen track indices.
package l1;

import java.util.List;

public final class a1_2 {
    public final z0_2 a;
    public final List b;

    public a1_2(z0_2 group, List trackIndices) {
        a = group;
        b = trackIndices;
    }
}
