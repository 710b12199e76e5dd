// Stand-in for Lottie's NetworkCache: downloaded animations as files in a cache directory.
package app.dispatch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class c_2 {
    private final File dir;

    public c_2(File dir) {
        this.dir = dir;
    }

    /** The cache file's name for the URL; a temp file until its content has been parsed. */
    public static String w(String url, b_2 extension, boolean temp) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (temp ? extension.tempExtension() : extension.extension);
    }

    public File D() {
        dir.mkdirs();
        return dir;
    }

    /** Writes the stream to the URL's temp file and returns it. */
    public File H(String url, InputStream inputStream, b_2 extension) throws IOException {
        File file = new File(D(), w(url, extension, true));
        try (OutputStream outputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } finally {
            inputStream.close();
        }
        return file;
    }
}
