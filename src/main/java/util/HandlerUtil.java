package util;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtil {

    /** Runs at once on the handler's own thread, else posts; false when the handler's thread has ended. */
    public static boolean postOrRun(Handler handler, Runnable runnable) {
        Looper looper = handler.getLooper();
        if (!looper.getThread().isAlive()) return false;
        if (looper == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }
}
