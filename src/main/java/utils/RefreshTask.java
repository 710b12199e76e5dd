package utils;

import android.view.View;

import app.handler.ActionRunnable;

/**
 * Redraws a view every intervalMs for as long as it stays on screen (ActionRunnable 12).
 */
public final class RefreshTask {
    public final View view;
    public final long intervalMs;

    public RefreshTask(View view, long intervalMs) {
        this.view = view;
        this.intervalMs = intervalMs;
    }

    public static void execute(RefreshTask task) {
        task.view.invalidate();
        if (task.view.isAttachedToWindow()) task.view.postDelayed(new ActionRunnable(task, 12), task.intervalMs);
    }
}
