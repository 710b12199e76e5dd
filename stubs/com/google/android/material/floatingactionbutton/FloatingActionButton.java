// Stand-in for Material's FloatingActionButton with its expanded state.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import expandable.ExpandableComponent;

public class FloatingActionButton extends ImageButton implements ExpandableComponent {
    public final ExpandState y = new ExpandState();

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A bare flag: changing it notifies no dependent views, unlike the expandable widget helper.
     */
    public static final class ExpandState {
        public boolean expanded;
    }
}
