// Stand-in for media3's MediaItem.Builder.
package l1;

import android.net.Uri;
import android.os.Bundle;

public final class u_2 {

    public Uri b;
    public Bundle extras;

    public g0_2 a() {
        // A null uri gives an empty string here; media3 leaves such an item without a local
        // configuration.
        return new g0_2(b == null ? "" : b.toString(), extras);
    }
}
