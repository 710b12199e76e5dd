/*
 * Returns the application's default shared preferences, looked up again on each call.
 */
package prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fongmi.android.tv.App;

/** The app's default preferences. */
public final class Prefs {

    public static SharedPreferences get() {
        return PreferenceManager.getDefaultSharedPreferences(App.instance);
    }
}
