// Stand-in for the view-binding lookup helper: finds a descendant of a view by id.
package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

public final class e_2 {
    public static View s(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }
}
