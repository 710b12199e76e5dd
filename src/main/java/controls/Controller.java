package controls;

import android.view.View;

/**
 * The player's control views; sync shows them, or hides them while the screen is locked.
 */
public final class Controller {
    public final View[] views;
    public boolean locked;

    public Controller(View... views) {
        this.views = views;
    }

    public void sync() {
        for (View view : views) view.setVisibility(locked ? View.GONE : View.VISIBLE);
    }
}
