// Stand-in for media3's audio renderer event dispatcher (minified): the listener's handler (a) and the listener (b).
package r2;

import android.os.Handler;

import java.util.function.Consumer;

public final class j0 {
    public final Handler a;
    public final Consumer<Exception> b;

    public j0(Handler handler, Consumer<Exception> listener) {
        a = handler;
        b = listener;
    }
}
