// Stand-in for a context-bound helper DelegatingCallback type 15 holds; no member is called.
package e2;

import android.content.Context;

public final class h {
    public final Context context;

    public h(Context context) {
        this.context = context;
    }
}
