package storage;

import java.io.File;

import com.fongmi.android.tv.App;

/** Where the app keeps its files. */
public final class StoragePaths {

    public static File cacheDir() {
        return App.instance.getCacheDir();
    }

    /** Creates the directory and its parents when missing. */
    public static File ensureDir(File dir) {
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }
}
