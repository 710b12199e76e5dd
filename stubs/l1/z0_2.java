// Stand-in for media3's TrackGroup (minified): a group of track formats.
package l1;

import java.util.Arrays;
import java.util.List;

public final class z0_2 {
    public final List<Object> formats;

    public z0_2(Object... formats) {
        this.formats = Arrays.asList(formats);
    }
}
