package streams;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {
    /** Closes the stream, ignoring a failure to close. */
    public static void close(Closeable stream) {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
