package app.handler;

import java.io.IOException;

/**
 * Wraps a cause together with an integer error type for callers.
 */
public final class PlaybackException2 extends IOException {
    public final int errorType;

    public PlaybackException2(Throwable cause, int errorType) {
        super(cause);
        this.errorType = errorType;
    }
}
