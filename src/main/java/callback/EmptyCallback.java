package callback;

/** A config callback that waits for nothing (type 18: the live config loaded beside home's). */
public final class EmptyCallback implements ConfigCallback {
    public EmptyCallback(int type) {
    }

    @Override
    public void onResult(int result) {
    }

    @Override
    public void onError(Throwable error) {
    }
}
