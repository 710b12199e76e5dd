// Stand-in for media3's CaptionStyleCompat: colours, edge and typeface of captions.
package d4;

import android.graphics.Typeface;
import android.view.accessibility.CaptioningManager;

public final class d {

    public final int foregroundColor;
    public final int backgroundColor;
    public final int windowColor;
    public final int edgeType;
    public final int edgeColor;
    public final Typeface typeface;

    public d(int foregroundColor, int backgroundColor, int windowColor, int edgeType, int edgeColor, Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.typeface = typeface;
    }

    /** The system style, with the default (white on black, no window, no edge) for what it leaves unset. */
    public static d a(CaptioningManager.CaptionStyle style) {
        return new d(style.hasForegroundColor() ? style.foregroundColor : -1,
                style.hasBackgroundColor() ? style.backgroundColor : -16777216,
                style.hasWindowColor() ? style.windowColor : 0,
                style.hasEdgeType() ? style.edgeType : 0,
                style.hasEdgeColor() ? style.edgeColor : -1,
                style.getTypeface());
    }
}
