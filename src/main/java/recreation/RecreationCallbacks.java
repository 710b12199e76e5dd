/*
 * Watches lifecycle events and, once its one activity has been destroyed and was never seen
 * starting, stops it through ActivityRecreator on a later pause. The token arrives separately
 * through ArgsRunnable type 2 and is cleared once the stop is queued.
 */
package recreation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Follows an activity being recreated; once it is destroyed and pausing unstarted, its stop is queued by token. */
public final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    private Activity activity;
    private final int hashCode;
    private boolean started;
    private boolean destroyed;
    private boolean stopQueued;
    public Object token;

    public RecreationCallbacks(Activity activity) {
        this.activity = activity;
        // The hash is kept because the reference is cleared on destroy, so the pause check can
        // then only match by hash.
        this.hashCode = activity.hashCode();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.activity == activity) started = true;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            destroyed = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // queueStop fails while the token is still null, so a pause that comes before the token is
        // set leaves the stop to a later pause.
        if (destroyed && !stopQueued && !started && activity.hashCode() == hashCode && ActivityRecreator.queueStop(token, activity)) {
            stopQueued = true;
            token = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
