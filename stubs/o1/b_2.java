// Stand-in for media3's Log wrapper (minified).
package o1;

import android.util.Log;

public final class b_2 {
    public static void h(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
