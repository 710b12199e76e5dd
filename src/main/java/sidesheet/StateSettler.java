package sidesheet;

import com.fongmi.android.tv.App;
import com.google.android.material.sidesheet.SideSheetBehavior;

import app.handler.ActionRunnable;

/** Posts ActionRunnable 28 until the side sheet has settled into targetState; one post at a time. */
public final class StateSettler {
    public final SideSheetBehavior behavior;
    public int targetState;
    public boolean posted;

    public StateSettler(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    public void schedule(int state) {
        targetState = state;
        if (!posted) {
            App.post(new ActionRunnable(this, 28));
            posted = true;
        }
    }
}
