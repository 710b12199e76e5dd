// Stand-in for media3's DefaultTimeBar: a seek bar whose scrub ends in d(canceled).
package androidx.media3.ui;

import android.content.Context;
import android.view.View;

public class DefaultTimeBar extends View {
    public boolean scrubbing;
    public long position;
    public long scrubPosition;

    public DefaultTimeBar(Context context) {
        super(context);
    }

    /** Stops scrubbing; unless canceled, the position moves to where the scrub ended. */
    public void d(boolean canceled) {
        scrubbing = false;
        setPressed(false);
        if (!canceled) position = scrubPosition;
        invalidate();
    }
}
