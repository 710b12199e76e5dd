package playback;

import android.os.Handler;
import android.os.Looper;

/** The player's clock: makes the handlers its parts run on. */
public class HandlerFactory {
    public Handler createHandler(Looper looper, Handler.Callback callback) {
        return new Handler(looper, callback);
    }
}
