/*
 * Holds the process-wide cache holder and styles the subtitles of a PlayerView. The style is
 * either the system caption style, or white text with a black outline edge on transparent
 * backgrounds. Embedded styles are kept while embedded font sizes are ignored. A stored fractional
 * text size is applied only when it is nonzero.
 */
package app.playback;

import android.graphics.Color;
import android.view.accessibility.CaptioningManager;

import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import com.fongmi.android.tv.App;

import prefs.Prefs;

import settings.PlayerSettings;

public abstract class SubtitleStyles {

    /**
     * Holds the shared media cache; it is filled on first use by {@link CachedMediaSourceFactory}.
     */
    public static volatile AudioSinkHolder cacheHolder = new AudioSinkHolder(0);

    public static void applySubtitleStyle(PlayerView view) {
        // The system style is fetched from the captioning service on every call, so changes to the
        // system setting apply the next time this runs.
        view.getSubtitleView().setStyle(PlayerSettings.useSystemCaptionStyle() ? d4.d.a(((CaptioningManager) App.instance.getSystemService("captioning")).getUserStyle()) : new d4.d(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT, CaptioningManager.CaptionStyle.EDGE_TYPE_OUTLINE, Color.BLACK, null));

        view.getSubtitleView().setApplyEmbeddedStyles(true);
        view.getSubtitleView().setApplyEmbeddedFontSizes(false);
        // Zero means no size is stored, so the view keeps its own default size unless the
        // preference holds a nonzero value.
        float textSize = 0.0f;
        try {
            textSize = Prefs.get().getFloat("subtitle_text_size", 0.0f);
        } catch (Exception e) {
            // an unreadable preference keeps the default size
        }
        if (textSize != 0.0f) {
            SubtitleView subtitleView = view.getSubtitleView();
            float fractionalSize = 0.0f;
            try {
                fractionalSize = Prefs.get().getFloat("subtitle_text_size", 0.0f);
            } catch (Exception e) {
                // an unreadable preference keeps the default size
            }
            subtitleView.setFractionalTextSize(fractionalSize);
        }
    }
}
