// Stand-in for media3's MediaItem: its uri and request metadata.
package l1;

import android.net.Uri;
import android.os.Bundle;

public final class g0_2 {

    public final String a;
    public final RequestMetadata f;

    public g0_2(String uri, Bundle extras) {
        this.a = uri;
        this.f = new RequestMetadata(extras);
    }

    /** An item for the uri. */
    public static g0_2 b(Uri uri) {
        return new g0_2(uri.toString(), null);
    }

    /** A builder starting from this item. */
    public u_2 a() {
        u_2 builder = new u_2();
        builder.b = Uri.parse(a);
        builder.extras = f.b;
        return builder;
    }

    public static final class RequestMetadata {
        public final Bundle b;

        RequestMetadata(Bundle extras) {
            this.b = extras;
        }
    }
}
