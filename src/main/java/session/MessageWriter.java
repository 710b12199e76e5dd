package session;

import java.io.OutputStream;

/** Writes a session's messages to its stream (EventTask 6). */
public final class MessageWriter {
    public final OutputStream stream;

    public MessageWriter(OutputStream stream) {
        this.stream = stream;
    }
}
