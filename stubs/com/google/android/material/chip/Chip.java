// Stand-in for Material's Chip: a checkable chip with an optional close icon at its end.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import chip.access.ChipAccessibilityHelper;
import chip.access.ChipStateDrawable;

public class Chip extends CheckBox {
    public static final Rect G = new Rect();

    public ChipStateDrawable o = new ChipStateDrawable();
    // close icon click listener
    public View.OnClickListener r;
    // close icon pressed
    public boolean w;
    public final ChipAccessibilityHelper B = new ChipAccessibilityHelper(this, this);
    // the accessibility helper is in use
    public boolean C = true;
    public CharSequence closeIconContentDescription;

    {
        setAccessibilityDelegate(B);
    }

    public Chip(Context context) {
        super(context);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the close icon is shown. */
    public boolean d() {
        return o != null && o.closeIconVisible && o.closeIcon != null;
    }

    /** The close icon's touch bounds: a square at the chip's end, empty without a close icon. */
    public static RectF a(Chip chip) {
        RectF bounds = new RectF();
        if (chip.d()) {
            bounds.set(chip.getWidth() - chip.getHeight(), 0, chip.getWidth(), chip.getHeight());
        }
        return bounds;
    }

    public static Rect b(Chip chip) {
        Rect rect = new Rect();
        a(chip).roundOut(rect);
        return rect;
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        return B.dispatchHoverEvent(event) || super.dispatchHoverEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return B.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        B.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    public CharSequence getCloseIconContentDescription() {
        return closeIconContentDescription;
    }
}
