/*
 * Reads and writes whole files as UTF-8 text; getCacheFile names the config file under the app's
 * root path.
 */
package storage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import paths.AppPaths;

public final class FileUtil {
    // the last fetched config text
    public static File getCacheFile() {
        return new File(AppPaths.root(), "config");
    }

    public static void write(File file, String content) throws IOException {
        File parent = file.getParentFile();
        // Missing parent folders are created first, and Files.write then replaces any existing
        // content instead of appending to it.
        if (parent != null) parent.mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    public static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
