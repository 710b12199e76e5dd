package tracking;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.fongmi.android.tv.App;

/**
 * Keeps the screen that timed updates go to; shows config notices.
 */
public final class Tracker {
    // cleared when the screen goes away
    public Activity activity;

    public Tracker(Activity activity) {
        this.activity = activity;
    }

    public static void showNotice(String notice) {
        if (!TextUtils.isEmpty(notice)) Toast.makeText(App.instance, notice, Toast.LENGTH_LONG).show();
    }
}
