// Stand-in for EmojiCompat's FontRequestMetadataLoader: fetches the emoji font on its executor (ActionRunnable 5).
package androidx.emoji2.text;

import android.content.Context;

import java.util.concurrent.Executor;

import app.handler.ActionRunnable;
import callbacks.LoadCallback;
import fonts.FontResult;
import tasks.Task;

public final class s_2 implements k_2 {
    public final Context a;
    public final Task c;
    public final Object d = new Object();
    public Executor f;
    public LoadCallback h;

    public s_2(Context context, Task fontFetcher) {
        this.a = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.c = fontFetcher;
    }

    @Override
    public void a(LoadCallback callback) {
        Executor executor;
        synchronized (d) {
            h = callback;
            executor = f;
        }
        executor.execute(new ActionRunnable(this, 5));
    }

    /** Fetches the font. */
    public FontResult c() {
        return c.fetch(a);
    }

    /** Clean-up after a load: drops the callback and the executor. */
    public void b() {
        synchronized (d) {
            h = null;
            f = null;
        }
    }
}
