// Stand-in for the support library's media session callback (MediaSessionCompat.Callback).
package android.support.v4.media.session;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class j_2 {
    public final Object b = new Object();
    /** The session this callback is set on. */
    public WeakReference<l_2> d_2 = new WeakReference<>(null);
    /** The handler its delayed commands run on. */
    public Handler e;

    /** Runs the command the handler held back for session, a media button's play/pause tap; drops any further held copy. */
    public void i(l_2 session, Handler handler) {
        handler.removeMessages(1);
        if (session.playing) {
            onPause();
        } else {
            onPlay();
        }
    }

    /** For an app's callback to override. */
    public void onPlay() {
    }

    public void onPause() {
    }
}
