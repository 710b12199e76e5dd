/*
 * Defers a one-time expand or collapse sync of a floating action button until just before its
 * anchor view next draws. The sync runs only if the behavior is still in the state recorded when
 * the listener was built.
 */
package fab.expand;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import expandable.ExpandableComponent;

public final class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View anchorView;
    public final int expectedState;
    public final ExpandableComponent fab;

    public ExpandPreDrawListener(ExpandableBehavior expandableBehavior, View view, int state, ExpandableComponent component) {
        this.behavior = expandableBehavior;
        this.anchorView = view;
        this.expectedState = state;
        this.fab = component;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.anchorView;
        // The listener is removed first, so the callback runs on only one pre-draw pass.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        if (expandableBehavior.a == this.expectedState) {
            ExpandableComponent component = this.fab;
            expandableBehavior.w((View) component, view, ((FloatingActionButton) component).y.expanded, false);
        }
        // Returning false cancels the current drawing pass, so the next frame draws with the
        // synced state.
        return false;
    }
}
