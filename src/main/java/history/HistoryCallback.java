package history;

import android.app.Activity;

/**
 * Points a history update (ActionRunnable 13) at the history screen it refreshes.
 */
public final class HistoryCallback {
    public final Activity activity;

    public HistoryCallback(Activity activity) {
        this.activity = activity;
    }
}
