/*
 * Both branches cast their arguments, so the pair must match the type. For type 2 that is a
 * RecreationCallbacks and its token, which lets a later pause queue the stop. Any other type needs
 * an Application and the callbacks to remove.
 */
package runnables;

import android.app.Application;

import recreation.RecreationCallbacks;

/** Type 2 hands the recreating activity's token to its callbacks; type 3 unregisters the callbacks. */
public final class ArgsRunnable implements Runnable {
    private final Object first;
    private final Object second;
    private final int type;

    public ArgsRunnable(Object first, Object second, int type) {
        this.first = first;
        this.second = second;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 2) {
            ((RecreationCallbacks) first).token = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreationCallbacks) second);
        }
    }
}
