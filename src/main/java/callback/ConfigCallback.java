package callback;

/**
 * Told how a config load ended: onResult(0) loaded, onResult(1) no URL, or the error that stopped it.
 */
public interface ConfigCallback {
    void onResult(int result);

    void onError(Throwable error);
}
