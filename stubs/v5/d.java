// Stand-in for Lottie's Logger.
package v5;

import android.util.Log;

public final class d {
    public static void a() {
    }

    public static void b(String message) {
        Log.w("LOTTIE", message);
    }
}
