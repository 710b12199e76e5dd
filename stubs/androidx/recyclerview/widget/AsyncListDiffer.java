// Stand-in for AndroidX's AsyncListDiffer: holds its config.
package androidx.recyclerview.widget;

public final class AsyncListDiffer {
    public final AsyncDifferConfig b;

    public AsyncListDiffer(AsyncDifferConfig config) {
        this.b = config;
    }
}
