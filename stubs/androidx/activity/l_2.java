// Stand-in for AndroidX's ComponentActivity report-fully-drawn executor: holds the runnable to run once.
package androidx.activity;

public final class l_2 {
    public Runnable l;
}
