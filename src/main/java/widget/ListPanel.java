/*
 * A FrameLayout that adds nothing of its own; both constructors pass straight to the superclass.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;

public class ListPanel extends android.widget.FrameLayout {
    public ListPanel(Context context) {
        super(context);
    }

    public ListPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
