// Stand-in for androidx.activity's runnable wrapper: runs the action it was given.
package androidx.activity;

public final class i implements Runnable {
    public final Runnable action;

    public i(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }
}
