/*
 * An IOException that wraps a cause together with an integer error type.
 */
package app.handler;

import java.io.IOException;

public final class PlayerException extends IOException {
    public final int errorType;

    public PlayerException(Throwable cause, int errorType) {
        super(cause);
        this.errorType = errorType;
    }
}
