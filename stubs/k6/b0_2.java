// Stand-in for media3's DefaultDataSource.Factory, also standing in for HttpDataSource.RequestProperties
// (the request headers an HTTP factory sends).
package k6;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import r1.u_2;

public final class b0_2 implements u_2 {

    public final Context context;
    public final u_2 upstream;
    /** Request headers. */
    public final Map<String, String> l = new HashMap<>();
    /** Read-only copy of the headers, dropped whenever they change. */
    public Map<String, String> m;

    public b0_2(Context context, u_2 upstream) {
        this.context = context;
        this.upstream = upstream;
    }

    public b0_2() {
        this(null, null);
    }
}
