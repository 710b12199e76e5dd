/*
 * Robolectric tests that run ActionRunnable, EventTask and DelegatingCallback against assorted UI
 * targets and check the state each leaves: an emoji font loaded through a fake content provider,
 * permission results routed to the asking fragment, dialog content, saved state, lifecycle events,
 * activity recreation, delayed submenus, click and pager forwarding, message reset timers,
 * selection, side sheets, diff callbacks and table versions. Delays are checked by moving the main
 * looper's clock with idle. FontProvider reads the static fontResult and fontFile, so each font
 * test sets them before loading.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.biometric.u_2;
import androidx.fragment.app.*;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.m_2;
import androidx.recyclerview.widget.*;
import androidx.viewpager2.widget.ViewPager2;

import app.handler.ActionRunnable;
import app.handler.EventTask;
import app.state.SavedState;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiFragmentsTest {
    /**
     * Static because Robolectric builds FontProvider itself, so the test reaches it only through
     * class fields; fontResult becomes the second column of the row query returns.
     */
    static int fontResult;
    static File fontFile;
    final Context context = RuntimeEnvironment.getApplication();

    public static class FontProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Answers every query with one row whose columns take the requested projection's names: 1,
         * then fontResult; the tests expect 0 to load and 1 to fail.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            var cursor = new MatrixCursor(p);
            cursor.addRow(List.of(1, fontResult));
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri u, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(fontFile, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    // Returns the repo or the error the loader reports.
    private Object loadFont(boolean provider) throws Exception {
        if (provider) {
            // Registers the provider under its authority and makes the package manager report it
            // as a system app's provider for the emoji font action; without this setup the load
            // fails.
            Robolectric.setupContentProvider(FontProvider.class, "fonts.emoji");
            ProviderInfo info = new ProviderInfo();
            info.authority = "fonts.emoji";
            info.packageName = "fonts";
            info.name = FontProvider.class.getName();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
            shadowOf(context.getPackageManager()).addOrUpdateProvider(info);
            shadowOf(context.getPackageManager()).addIntentFilterForProvider(new ComponentName("fonts", info.name),
                    new IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"));
        }
        // An OpenType file with one table, "meta", of 4 bytes at offset 28.
        fontFile = File.createTempFile("emoji", ".ttf");
        // Version at offset 0, table count at 4, then the single table record at 12 with its tag,
        // a checksum slot left zero at 16, offset at 20 and length at 24.
        Files.write(fontFile.toPath(), ByteBuffer.allocate(32).putInt(0x10000).putShort((short) 1)
                .putInt(12, 0x6D657461).putInt(20, 28).putInt(24, 4).putInt(28, 0x456D6A69).array());
        // No core threads and at most one, with a 1 s keep-alive, so the load runs on one
        // background thread.
        var executor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        var loaded = new CompletableFuture<>();
        new EventTask(2, new androidx.biometric.s_2(context), new loader.LoaderCallback() {
            @Override public void onLoaded(u_2 repo) { loaded.complete(repo); }
            @Override public void onFailed(Throwable error) { loaded.complete(error); }
        }, executor).run();
        loaded.get(5, TimeUnit.SECONDS);
        // awaitTermination is true only once the executor has been shut down and its work has
        // finished, so this also expects loading to end by shutting the executor down.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        return loaded.get();
    }

    private static void run(Object target, int type) {
        new ActionRunnable(target, type).run();
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock and runs whatever falls due; the delay tests
        // below rely on this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void fontLoadGivesRepoBuiltFromTheFont() throws Exception {
        fontResult = 0;
        var repo = (u_2) loadFont(true);
        // The repo's buffer is expected to start at the table body, so its first int is the one
        // written at offset 28.
        assertEquals(0x456D6A69, ((ByteBuffer) repo.p).getInt(0));
    }

    @Test
    public void noProviderOrBadResultFails() throws Exception {
        assertTrue(((Exception) loadFont(false)).getMessage().contains("font provider not available"));
        fontResult = 1;
        assertEquals("fetchFonts result is not OK. (1)", ((Exception) loadFont(true)).getMessage());
    }

    static class Asking extends y_2 {
        String result;
        /**
         * Flattens one callback into a string, such as 7[a.CAMERA, a.AUDIO][0, -1], so a single
         * comparison checks code, names and grants.
         */
        @Override public void onRequestPermissionsResult(int code, String[] permissions, int[] grants) {
            result = code + Arrays.toString(permissions) + Arrays.toString(grants);
        }
    }

    @Test
    public void permissionResultsReachTheFragmentThatAsked() {
        var manager = new q0_2(new FrameLayout(context));
        var asking = new Asking();
        manager.added.add(new y_2());
        manager.added.add(asking);
        // Two pending requests in order: code 7 for the asking fragment, then code 8 for an id no
        // fragment has.
        manager.D.add(new m0_2(asking.who, 7));
        manager.D.add(new m0_2("gone", 8));
        var callback = new DelegatingCallback(manager, 0);
        // Insertion order is kept, so permissions and grants appear in the order put; granted maps
        // to 0 and denied to -1.
        var result = new LinkedHashMap<String, Boolean>();
        result.put("a.CAMERA", true);
        result.put("a.AUDIO", false);
        callback.onPermissionsResult(result);
        assertEquals("7[a.CAMERA, a.AUDIO][0, -1]", asking.result);
        // The next result uses up the unknown fragment's request; the last has none.
        callback.onPermissionsResult(result);
        callback.onPermissionsResult(result);
        // Each result takes one request off D, so two requests and three results leave D empty.
        assertTrue(manager.D.isEmpty());
    }

    @Test
    public void dialogContentSavedBundleAndSavedState() {
        var dialogFragment = new o_2();
        dialogFragment.view = new FrameLayout(context);
        dialogFragment.s0 = new Dialog(context);
        new DelegatingCallback(dialogFragment, 0).onChanged(new androidx.lifecycle.s_2() {});
        // onChanged is expected to place the fragment's view inside the dialog's content view.
        assertSame(dialogFragment.s0.findViewById(android.R.id.content), dialogFragment.view.getParent());

        var fragment = new y_2();
        var bundle = fragment.n = new Bundle();
        run(fragment, 6);
        assertSame(bundle, fragment.Z.p.restored);
        run(fragment, 6);
        // The second run restores null, so the saved bundle is handed over only once.
        assertNull(fragment.Z.p.restored);

        var state = new SavedState(new Bundle());
        state.enabled = true;
        var parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertTrue(SavedState.CREATOR.createFromParcel(parcel).enabled);
    }

    @Test
    public void pauseThenStopWhenBothCountersAreZero() {
        var process = new d0_2();
        process.l = 1;
        run(process, 7);
        assertTrue(process.p.events.isEmpty());
        process.l = 0;
        run(process, 7);
        // With l at 1 nothing is sent; at 0 the same action sends ON_PAUSE, then ON_STOP.
        assertEquals(List.of(m_2.ON_PAUSE, m_2.ON_STOP), process.p.events);
    }

    @Test
    public void recreatesLiveActivityOnlyAndActsOnce() {
        var live = Robolectric.buildActivity(Activity.class).setup();
        var first = live.get();
        run(first, 8);
        // Idling lets any posted work run before the controller's current activity is compared.
        idle(0);
        assertNotSame(first, live.get());
        var finishing = Robolectric.buildActivity(Activity.class).setup();
        var leaving = finishing.get();
        leaving.finish();
        run(leaving, 8);
        idle(0);
        assertSame(leaving, finishing.get());

        int[] runs = new int[2];
        var executor = new androidx.activity.l_2();
        executor.l = () -> runs[0]++;
        var reporter = new androidx.activity.n_2(() -> runs[1]++);
        for (int i = 0; i < 2; i++) {
            run(executor, 3);
            run(reporter, 4);
        }
        // Each action ran twice but each counter reads 1, so each acts only on its first run.
        assertArrayEquals(new int[]{1, 1}, runs);
    }

    @Test
    public void hoveredMenuOpensItsSubmenuAfter200ms() {
        var popup = new l.g_2();
        l.m_2 menu = new l.m_2(), next = new l.m_2();
        popup.r.add(new l.f_2(menu));
        popup.r.add(new l.f_2(next));
        l.o_2 first = new l.o_2(), item = new l.o_2();
        first.subMenu = new l.m_2();
        item.subMenu = new l.m_2();
        var callback = new DelegatingCallback(popup, 0);
        callback.hasNext(menu, first);
        // Cancelling before the delay ends means nothing opens even 300 ms later.
        callback.cancelPending(menu, null);
        idle(300);
        assertNull(menu.openedSubmenuOf);
        callback.hasNext(menu, first);
        // The second hover replaces the first, and its submenu opens 200 ms after it: not at 199
        // ms, only at 200.
        callback.hasNext(menu, item);
        idle(199);
        assertNull(menu.openedSubmenuOf);
        idle(1);
        assertSame(item, menu.openedSubmenuOf);
        assertFalse(next.open);
    }

    @Test
    public void clickPagerMessageSelectionAndSheetActOnTargets() {
        List<Object[]> calls = new ArrayList<>();
        // Each Window.Callback call records its arguments and returns the boolean from add, which
        // is true, so a forwarded onMenuItemSelected reports the click as handled.
        var window = (Window.Callback) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Window.Callback.class}, (proxy, method, args) -> calls.add(args));
        var menuItem = new PopupMenu(context, null).getMenu().add("x");
        assertTrue(new DelegatingCallback(new g.k0_2(window), 0).onMenuItemClick(menuItem));
        assertArrayEquals(new Object[]{0, menuItem}, calls.get(0));

        var pager = new ViewPager2(context);
        pager.itemCount = 5;
        pager.b(3);
        new DelegatingCallback(new u_2(pager, null), 0).shouldClearAnchorViews(pager);
        // After b(3) on 5 items, the callback leaves the pager on item 2.
        assertEquals(2, pager.getCurrentItem());

        var help = new TextView(context);
        var messages = new DelegatingCallback(new androidx.biometric.e0_2(help, "Touch the sensor"), 3);
        messages.onChanged("Try again");
        idle(1500);
        messages.onChanged("Again");
        // The default returns 2000 ms after the latest message: the first message's reset, due at
        // 2000 ms, is not applied, and the second's lands only after 1999 + 1 ms.
        idle(1999);
        assertEquals("Again", help.getText().toString());
        idle(1);
        assertEquals("Touch the sensor", help.getText().toString());

        var selection = new DelegatingCallback(28, (byte) 0);
        selection.setSelected(2, true);
        selection.setSelected(4, false);
        assertEquals(2, ((d6.h0_2) selection.target).selected);

        var sheet = new SideSheetBehavior();
        sheet.i_2 = new drag.DragHelper(0, 25, 10);
        sheet.f0(3, true);
        idle(0);
        assertEquals(3, sheet.h);
        // After f0(3, true) and an idle, h is 3 and the helper's offset equals its second
        // constructor argument, 25.
        assertEquals(25, sheet.i_2.offset);
        var panel = new panels.PanelHandle(new SideSheetBehavior());
        panel.options.enabled = false;
        run(panel, 27);
        // With the options disabled the action leaves h at 0; once enabled, the same action sets
        // it to 3.
        assertEquals(0, panel.panel.view.h);
        panel.options.enabled = true;
        run(panel, 27);
        assertEquals(3, panel.panel.view.h);
    }

    record Item(int id, String content) implements o7.c_2 {
        @Override public boolean isSameItem(o7.c_2 other) { return id == ((Item) other).id; }
        @Override public boolean isSameContent(o7.c_2 other) { return content.equals(((Item) other).content); }
    }

    @Test
    public void diffCallbacksCompareItemsAndContents() {
        var differ = new AsyncListDiffer(new AsyncDifferConfig(new m9.f_2()));
        var diff = new DelegatingCallback(new i4.d(Arrays.asList(new Item(1, "a"), null, null),
                Arrays.asList(new Item(1, "b"), null, new Item(2, "c")), differ), 0);
        assertTrue(diff.areItemsTheSame(0, 0));
        assertFalse(diff.areContentsTheSame(0, 0));
        assertTrue(diff.areItemsTheSame(1, 1) && diff.areContentsTheSame(1, 1));
        assertFalse(diff.areItemsTheSame(1, 2));
        // Comparing contents of a null and a non-null entry, or checking them for change, fails
        // with an AssertionError rather than returning false.
        assertThrows(AssertionError.class, () -> diff.areContentsTheSame(1, 2));
        assertThrows(AssertionError.class, () -> diff.checkItemsChanged(1, 2));
    }

    @Test
    public void mapAndTableVersions() {
        var map = new DelegatingCallback(9, (byte) 0);
        // The value comes first and the key second; a null value removes the key.
        map.putOrRemove("v", "k");
        assertEquals("{k=v}", map.toString());
        map.putOrRemove(null, "k");
        assertEquals("{}", map.toString());

        var tables = new DelegatingCallback(3);
        tables.bumpTableVersions(Set.of(0, 2, 7));
        tables.bumpTableVersions(Set.of(2));
        // With 3 slots, the first call bumps 0 and 2 and skips 7, and the second bumps 2 again,
        // giving 1, 0, 2.
        assertArrayEquals(new int[]{1, 0, 2}, (int[]) qb.b_2.c.get((qb.b_2) tables.target));
    }
}
