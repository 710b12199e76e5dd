/*
 * Opens the URI through the content resolver and maps the whole file, from zero to the channel's
 * size, as one read-only buffer.
 */
package buffers;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Maps a font file read-only into memory; null when it cannot be opened. */
public final class BufferUtils {
    private BufferUtils() {
    }

    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        // The descriptor and stream close on exit, but a mapping stays valid after its channel
        // closes.
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
             FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
            FileChannel channel = stream.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException | RuntimeException e) {
            // IO failures and runtime errors, such as a null descriptor, give null.
            return null;
        }
    }
}
