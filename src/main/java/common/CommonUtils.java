package common;

import android.os.Handler;

public final class CommonUtils {
    /** Queues runnable on handler's thread. */
    public static boolean post(Handler handler, Runnable runnable) {
        return handler.post(runnable);
    }
}
