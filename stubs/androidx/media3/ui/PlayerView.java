// Stand-in for media3's PlayerView: a frame holding the subtitle view.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {

    private final SubtitleView subtitleView;

    public PlayerView(Context context) {
        this(context, null);
    }

    /**
     * Unlike media3's, this builds only the subtitle view, with no surface or controls.
     */
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        subtitleView = new SubtitleView(context);
        addView(subtitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SubtitleView getSubtitleView() {
        return subtitleView;
    }
}
