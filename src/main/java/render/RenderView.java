/*
 * A FrameLayout with just the two standard constructors, one for code and one for inflation with
 * XML attributes.
 */
package render;

import android.content.Context;
import android.util.AttributeSet;

public class RenderView extends android.widget.FrameLayout {
    public RenderView(Context context) {
        super(context);
    }

    public RenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
