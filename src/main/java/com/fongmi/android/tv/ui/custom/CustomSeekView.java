/*
 * A plain FrameLayout subclass with the code and XML constructors and no behaviour of its own.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

public class CustomSeekView extends android.widget.FrameLayout {
    public CustomSeekView(Context context) {
        super(context);
    }

    public CustomSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
