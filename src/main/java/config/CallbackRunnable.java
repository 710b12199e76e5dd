package config;

import callback.ConfigCallback;

/**
 * Hands a config load's result code to its callback on the thread that runs it.
 */
public final class CallbackRunnable implements Runnable {
    public final int result;
    public final ConfigCallback callback;

    public CallbackRunnable(int result, ConfigCallback callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onResult(result);
    }
}
