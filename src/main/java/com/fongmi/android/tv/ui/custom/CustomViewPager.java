/*
 * A FrameLayout subclass adding no behaviour; its two constructors serve code and XML inflation.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

public class CustomViewPager extends android.widget.FrameLayout {
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
