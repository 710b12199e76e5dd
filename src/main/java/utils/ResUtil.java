/*
 * Resolves a string resource id through the shared App.instance context.
 */
package utils;

import com.fongmi.android.tv.App;

public final class ResUtil {
    public static String getString(int resId) {
        return App.instance.getString(resId);
    }
}
