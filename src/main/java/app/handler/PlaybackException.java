/*
 * Checked exception for playback errors, optionally wrapping an underlying cause.
 */
package app.handler;

public final class PlaybackException extends Exception {
	public PlaybackException() {
	}

	public PlaybackException(Throwable cause) {
		super(cause);
	}
}
