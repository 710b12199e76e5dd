// Stand-in for Material's slider.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Backed by SeekBar's integer progress; Slider's values are floats.
 */
public class Slider extends android.widget.SeekBar {
    public Slider(Context context) {
        super(context);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
