// Stand-in for AndroidX's FullyDrawnReporter: reports fully drawn once, when no reporter is pending.
package androidx.activity;

public final class n_2 {
    private final Object lock = new Object();
    private final Runnable reportFullyDrawn;
    public int reporterCount;
    public boolean reportPosted;
    public boolean reportedFullyDrawn;

    public n_2(Runnable reportFullyDrawn) {
        this.reportFullyDrawn = reportFullyDrawn;
    }

    /**
     * Unlike AndroidX, this stub runs no registered report-fully-drawn listeners.
     */
    public static void a(n_2 reporter) {
        synchronized (reporter.lock) {
            reporter.reportPosted = false;
            if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                reporter.reportFullyDrawn.run();
                reporter.reportedFullyDrawn = true;
            }
        }
    }
}
