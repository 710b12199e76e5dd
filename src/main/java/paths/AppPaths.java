package paths;

import com.fongmi.android.tv.App;

import java.io.File;

/**
 * Where the app keeps its files.
 */
public final class AppPaths {
    // the app's cache folder: the cached config and anything else that may be cleared
    public static File root() {
        return App.instance.getCacheDir();
    }
}
