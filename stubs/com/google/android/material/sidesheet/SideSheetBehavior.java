// Stand-in for Material's SideSheetBehavior: the sheet's state (2 while settling) and its drag helper.
package com.google.android.material.sidesheet;

import drag.DragHelper;
import sidesheet.StateSettler;

public class SideSheetBehavior {
    public int h;
    public DragHelper i_2;

    /** Sets the state. */
    public void x(int state) {
        h = state;
    }

    /** Goes to the state, settling there first when animated. */
    public void f0(int state, boolean animate) {
        if (animate && i_2 != null) {
            h = 2;
            new StateSettler(this).schedule(state);
        } else {
            x(state);
        }
    }
}
