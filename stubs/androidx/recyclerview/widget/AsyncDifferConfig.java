// Stand-in for AndroidX's AsyncDifferConfig: holds the item callback.
package androidx.recyclerview.widget;

public final class AsyncDifferConfig {
    public final Object m;

    public AsyncDifferConfig(Object itemCallback) {
        this.m = itemCallback;
    }
}
