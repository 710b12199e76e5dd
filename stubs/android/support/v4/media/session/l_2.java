// Stand-in for the support library's media session (MediaSessionCompat's implementation).
package android.support.v4.media.session;

import caller.CallerInfo;

public class l_2 {
    public j_2 callback;
    /** Who sent the command being handled, null between commands. */
    public CallerInfo caller;
    /** Whether the session is playing. */
    public boolean playing;

    public j_2 b() {
        return callback;
    }

    public void f(CallerInfo caller) {
        this.caller = caller;
    }
}
