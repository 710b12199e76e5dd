// Stand-in for media3's SubtitleView: keeps the caption style and text size it is given.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;

import d4.d;

public class SubtitleView extends View {

    public d style;
    public boolean applyEmbeddedStyles = true;
    public boolean applyEmbeddedFontSizes = true;
    // 0.0533f is the default fraction of the view height
    public float fractionalTextSize = 0.0533f;

    public SubtitleView(Context context) {
        super(context);
    }

    public void setStyle(d style) {
        this.style = style;
        invalidate();
    }

    public void setApplyEmbeddedStyles(boolean apply) {
        applyEmbeddedStyles = apply;
        invalidate();
    }

    public void setApplyEmbeddedFontSizes(boolean apply) {
        applyEmbeddedFontSizes = apply;
        invalidate();
    }

    public void setFractionalTextSize(float size) {
        fractionalTextSize = size;
        invalidate();
    }
}
