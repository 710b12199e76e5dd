// Stand-in for Material's toolbar.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Extends the framework Toolbar, not AppCompat's as MaterialToolbar does.
 */
public class MaterialToolbar extends android.widget.Toolbar {
    public MaterialToolbar(Context context) {
        super(context);
    }

    public MaterialToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
