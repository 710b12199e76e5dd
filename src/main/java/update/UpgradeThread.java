/*
 * Downloads on its own thread, streaming the URL's body into the file and sending messages to the
 * upgrader's handler. It shares the upgrader's volatile cancelled and progress fields with the
 * thread that started it.
 */
package update;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import upgrade.Upgrader;

/** Downloads the update to "tv.apk" in the app's files folder: what 1 for progress, what 2 when done. */
public final class UpgradeThread extends Thread {
    private final Upgrader upgrader;

    public UpgradeThread(Upgrader upgrader) {
        this.upgrader = upgrader;
    }

    @Override
    public void run() {
        upgrader.dir = upgrader.context.getExternalFilesDir(null).getPath();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(upgrader.url).openConnection();
            // This is -1 when the server sends no length; progress then keeps its old value and no
            // what 1 is sent.
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(upgrader.dir, "tv.apk"))) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    // A cancel stops the loop before the next write and sends no what 2; the
                    // partly written file is left in place.
                    if (upgrader.cancelled) return;
                    out.write(buffer, 0, read);
                    // With a total of 1,000,000 bytes, the first what 1 comes once done reaches
                    // 10,000, because integer division then first gives 1.
                    done += read;
                    // what 1 only when the percentage moves, not for every buffer
                    int progress = total > 0 ? (int) (done * 100 / total) : upgrader.progress;
                    if (progress != upgrader.progress) {
                        upgrader.progress = progress;
                        upgrader.handler.sendEmptyMessage(1);
                    }
                }
            }
            upgrader.handler.sendEmptyMessage(2);
        } catch (IOException e) {
            // A failed download is only logged, and no what 2 is sent.
            Log.e("UpgradeThread", "Update download failed", e);
        }
    }
}
