package counters;

/** Completes when as many tasks finished as it was started with (ActionRunnable 17 counts one down). */
public final class Countdown {
    public final Object lock = new Object();
    public boolean shutdown;
    public long pendingCount;
    public Exception error;
    public boolean completed;

    public Countdown(long pendingCount) {
        this.pendingCount = pendingCount;
    }

    /** Marks it complete and wakes those waiting on lock. */
    public void complete() {
        synchronized (lock) {
            completed = true;
            lock.notifyAll();
        }
    }
}
