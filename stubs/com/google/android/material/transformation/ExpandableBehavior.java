// Stand-in for Material's ExpandableBehavior: follows an expandable view's state.
package com.google.android.material.transformation;

import android.view.View;

public abstract class ExpandableBehavior {
    // current state: 0 uninitialized, 1 expanded, 2 collapsed
    public int a;

    /** Updates the child for the dependency's expanded state. */
    public abstract boolean w(View dependency, View child, boolean expanded, boolean animated);
}
