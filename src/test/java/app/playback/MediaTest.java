/*
 * Robolectric tests for playback helpers: subtitle styling from system caption settings and saved
 * preferences, a media-source factory that splits one URI into timed blocks on a shared disk
 * cache, and a tab helper that reuses fragments in one container. Subtitle and cache state lives
 * in shared places (secure settings, Prefs, SubtitleStyles.cacheHolder). Each test therefore
 * resets or sets the state it relies on.
 */
package app.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.q0_2;
import androidx.fragment.app.y_2;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import com.fongmi.android.tv.App;

import fab.expand.ParserHelper;

import java.io.File;
import java.util.Map;

import k6.b0_2;
import l2.c1_2;
import l2.q_2;
import l2.r_2;
import prefs.Prefs;
import s1.s_2;
import tabs.FirstTabFragment;
import tabs.SecondTabFragment;
import tabs.ThirdTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    // The fixed style without a saved size, then the system style with a saved size.
    @Test
    public void subtitleStyleFollowsSettingAndSavedSize() {
        PlayerView view = new PlayerView(App.instance);
        SubtitleView subtitles = view.getSubtitleView();
        // Captured before styling so the test can show that, without a saved size, the text size
        // is left unchanged.
        float defaultSize = subtitles.fractionalTextSize;
        SubtitleStyles.applySubtitleStyle(view);
        assertEquals(-1, subtitles.style.foregroundColor);
        assertEquals(1, subtitles.style.edgeType);
        assertEquals(defaultSize, subtitles.fractionalTextSize, 0f);
        assertFalse(subtitles.applyEmbeddedFontSizes);

        ContentResolver resolver = App.instance.getContentResolver();
        // With the caption preference on, these secure settings supply the system style whose
        // foreground color is checked below.
        Settings.Secure.putInt(resolver, "accessibility_captioning_preset", -1);
        Settings.Secure.putInt(resolver, "accessibility_captioning_foreground_color", 0xFFFFFF00);
        Prefs.get().edit().putBoolean("caption", true).putFloat("subtitle_text_size", 0.08f).commit();
        SubtitleStyles.applySubtitleStyle(view);
        assertEquals(0xFFFFFF00, subtitles.style.foregroundColor);
        assertEquals(0.08f, subtitles.fractionalTextSize, 0f);
    }

    // One concatenation of the blocks with "|||", on the shared "exo" cache, with the item's extras as headers.
    @Test
    public void concatenatesBlocksOnSharedCacheWithHeaders() {
        // Clears the shared cache holder so that this factory creates the cache and its directory
        // itself.
        SubtitleStyles.cacheHolder.target = null;
        CachedMediaSourceFactory factory = new CachedMediaSourceFactory();
        Bundle extras = new Bundle();
        extras.putString("User-Agent", "player");
        // Blocks are split on "***", each with a duration in milliseconds after "|||". c.mp4 has
        // no duration and is left out, so two children remain: a.mp4 with 5000 ms = 5,000,000 µs,
        // and b.mp4 at index 1 with 7000 ms = 7,000,000 µs.
        r_2 source = (r_2) factory.d(new l1.g0_2("a.mp4|||5000***c.mp4***b.mp4|||7000", extras));
        // The wrapping source has an empty URI; only the children carry the file names.
        assertEquals("", source.mediaItem.a);
        assertEquals(2, source.children.size());
        q_2 first = source.children.get(0);
        q_2 second = source.children.get(1);
        assertEquals("a.mp4", ((c1_2) first.mediaSource).mediaItem.a);
        assertEquals(5000000L, first.durationUs);
        assertEquals("b.mp4", ((c1_2) second.mediaSource).mediaItem.a);
        assertEquals(1, second.index);
        assertEquals(7000000L, second.durationUs);

        Map<String, String> headers = ((t1.a_2) factory.getOkHttpFactory()).i.l;
        assertEquals(Map.of("User-Agent", "player"), headers);
        // The OkHttp factory that holds the headers is the same object used as the upstream of the
        // caching source factory.
        assertSame(factory.getOkHttpFactory(), ((b0_2) factory.sourceFactory.o).upstream);
        s_2 cache = factory.sourceFactory.m;
        assertEquals(new File(App.instance.getCacheDir(), "exo"), cache.dir);
        assertTrue(cache.dir.isDirectory());
        // A second factory gets the very same cache object.
        assertSame(cache, new CachedMediaSourceFactory().sourceFactory.m);

        // Without extras the item is built as a single source. The header map read above is
        // emptied, so headers do not carry over from the previous item.
        c1_2 plain = (c1_2) factory.d(new l1.g0_2("d.mp4", null));
        assertEquals("d.mp4", plain.mediaItem.a);
        assertTrue(headers.isEmpty());
    }

    @Test
    public void concatenationWithoutQualifyingBlockFails() {
        CachedMediaSourceFactory factory = new CachedMediaSourceFactory();
        // Neither block has a usable duration: a.mp4 has none and b.mp4 has an empty one, so no
        // block is left to concatenate.
        assertThrows(IllegalArgumentException.class, () -> factory.d(new l1.g0_2("a.mp4***b.mp4|||", null)));
    }

    // Each tab is added once into the container, the previous one hidden, the shown one primary.
    @Test
    public void showTabReusesHidesAndMakesPrimary() {
        FrameLayout host = new FrameLayout(App.instance);
        FrameLayout container = new FrameLayout(App.instance);
        container.setId(7);
        host.addView(container);
        q0_2 manager = new q0_2(host);
        // The helper adds its fragments through this manager into the container with id 7.
        ParserHelper tabs = new ParserHelper(container, manager);

        tabs.showTab(0);
        y_2 first = manager.x;
        assertTrue(first instanceof FirstTabFragment);
        tabs.showTab(1);
        assertTrue(manager.x instanceof SecondTabFragment);
        assertEquals(View.GONE, first.view.getVisibility());
        tabs.showTab(2);
        y_2 third = manager.x;
        assertTrue(third instanceof ThirdTabFragment);
        // Three different tabs shown means three fragments in the container.
        assertEquals(3, container.getChildCount());

        tabs.showTab(0);
        assertSame(first, manager.x);
        // Showing tab 0 again reuses the fragment registered under tag android:switcher:0 instead
        // of adding a fourth child.
        assertSame(first, manager.D("android:switcher:0"));
        assertEquals(3, container.getChildCount());
        assertEquals(View.VISIBLE, first.view.getVisibility());
        assertEquals(View.GONE, third.view.getVisibility());
    }
}
