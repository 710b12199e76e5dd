// Stand-in for EmojiCompat's background load callback: forwards the result, then shuts the executor down.
package androidx.emoji2.text;

import androidx.biometric.u_2;

import java.util.concurrent.ThreadPoolExecutor;

import callbacks.LoadCallback;

public final class m_2 implements LoadCallback {
    private final LoadCallback callback;
    private final ThreadPoolExecutor executor;

    public m_2(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(u_2 repo) {
        try {
            callback.onLoaded(repo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
