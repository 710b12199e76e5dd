/*
 * Robolectric tests that call UI library helpers directly and check their results: writing streams
 * to files, big-endian header reads, animation parsing with its disk cache, frame and timing
 * updates, a chip's accessibility and key handling, an expand pre-draw listener, shape building,
 * relative date parsing, ConstraintSet XML parsing and view binding roots. Each test builds its
 * own objects. The only shared state is the application context, and the first two tests write
 * their files into its cache directory. DelegatingCallback and ParserHelper are built with
 * different constructor arguments in different tests, and each test calls the methods that fit the
 * arguments it passed.
 */
package fab.expand;

import static j$.time.temporal.ChronoUnit.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import animation.FrameInfo;
import app.dispatch.*;
import app.ui.binding.*;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.transformation.ExpandableBehavior;
import constraints.ConstraintGroup;
import j$.time.LocalDateTime;
import language.DateLanguage;
import shape.ShapeModel;
import timing.DelayConfig;
import values.CallbackValue;

import java.io.*;
import java.util.*;
import java.util.zip.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.xmlpull.v1.XmlPullParser;

import tv.kuaidou.iptv.v2.mobile.R;

@RunWith(RobolectricTestRunner.class)
public class UiLibraryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static InputStream in(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Test
    public void imagesEncodeAndReadHeaders() throws Exception {
        e6.g_2 pool = new e6.g_2();
        File file = new File(context.getCacheDir(), "image.bin");
        DelegatingCallback encoder = new DelegatingCallback(pool, 0);
        // The five bytes of "image" are written, so the file length must be 5.
        assertTrue(encoder.writeStreamToFile(in("image".getBytes()), file, null));
        assertEquals(5, file.length());
        // A path beneath a regular file cannot be created, so this write returns false; afterwards
        // the pool is expected to hold exactly one entry.
        assertFalse(encoder.writeStreamToFile(in(new byte[1]), new File(file, "x"), null));
        assertEquals(1, pool.pooled.size());

        DelegatingCallback reader = new DelegatingCallback(in(new byte[]{1, 2, (byte) 0xFF, 3, 4, 5, 6, 7, 8, 9}), 0);
        // Big-endian: bytes 1 and 2 give 1 * 256 + 2 = 258.
        assertEquals(258, reader.readUnsignedShort());
        // 0xFF comes back unsigned as 255, not -1.
        assertEquals(255, reader.readByte());
        byte[] buffer = new byte[4];
        // Reads 3, 4 and 5 into buffer[0..2].
        assertEquals(3, reader.readFully(3, buffer));
        assertEquals(2, reader.skip(2));
        // A negative count skips nothing and returns 0.
        assertEquals(0, reader.skip(-1));
        // Only 8 and 9 remain, so just 2 of the 4 requested bytes arrive; buffer[2] keeps the 5
        // from the earlier read and buffer[3] stays 0.
        assertEquals(2, reader.readFully(4, buffer));
        assertArrayEquals(new byte[]{8, 9, 5, 0}, buffer);
        // At end of stream skip returns 0 rather than throwing, while the two reads below throw
        // k6.k_2 once no byte is left.
        assertEquals(0, reader.skip(10));
        assertThrows(k6.k_2.class, reader::readByte);
        assertThrows(k6.k_2.class, () -> reader.readFully(1, buffer));
    }

    // JSON (default), gzip (URL), zip (type); renamed once parsed
    @Test
    public void animationsParseAndCache() throws Exception {
        File dir = context.getCacheDir();
        DelegatingCallback loader = new DelegatingCallback(new c_2(dir), (r9.b_2) null);
        String url = "http://cdn/a";
        // "{" is not valid JSON, so no composition comes back, yet the stream is still cached
        // under the name c_2.w gives with the flag true.
        assertNull(loader.parseComposition(context, url, in("{".getBytes()), null, url).a);
        assertTrue(new File(dir, c_2.w(url, b_2.JSON, true)).exists());
        byte[] json = "{fr:30,ip:0,op:60,w:100,h:80}".getBytes();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (OutputStream out = new GZIPOutputStream(bytes)) {
            out.write(json);
        }
        assertNotNull(loader.parseComposition(context, url + ".tgs?v=1", in(bytes.toByteArray()), "text/plain", null).a);
        bytes.reset();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("a.json"));
            out.write(json);
        }
        assertNotNull(loader.parseComposition(context, url, in(bytes.toByteArray()), "application/zip", url).a);
        assertTrue(new File(dir, c_2.w(url, b_2.ZIP, false)).exists());
    }

    @Test
    public void animationFrameAndTimings() {
        FrameInfo frame = new FrameInfo();
        CallbackValue value = new CallbackValue(7);
        // The same value object is handed back, and frame.overallProgress ends at the last
        // argument, 0.75.
        assertSame(value, new ParserHelper(value, frame).applyTransform(1f, 2f, "a", "b", 0.25f, 0.5f, 0.75f));
        assertEquals(0.75f, frame.overallProgress, 0f);
        DelayConfig config = new DelayConfig();
        List<Long> seen = new ArrayList<>();
        // The runnable copies the three delays at the moment updateTimings runs it, so the list
        // shows values already set before the callback: 40, 100, 16.
        new ParserHelper(config, new androidx.activity.i(() -> seen.addAll(List.of(config.baseDelay, config.extendedDelay, config.frameDelay)))).updateTimings();
        assertEquals(List.of(40L, 100L, 16L), seen);
    }

    @Test
    public void materialChipFabAndShape() throws Exception {
        Chip chip = new Chip(context);
        chip.setText("News");
        chip.o.closeIconVisible = true;
        chip.o.closeIcon = new android.graphics.drawable.ColorDrawable();
        List<Object> ids = new ArrayList<>();
        chip.r = v -> ids.add(2);
        chip.layout(0, 0, 200, 50);
        android.view.accessibility.AccessibilityNodeProvider provider = chip.getAccessibilityNodeProvider();
        // The host node (-1) has two virtual children, 0 and 1; child 1 carries a remove
        // description built from the chip text.
        assertEquals(2, provider.createAccessibilityNodeInfo(-1).getChildCount());
        assertEquals("Remove News", provider.createAccessibilityNodeInfo(1).getContentDescription());
        // 16 is AccessibilityNodeInfo.ACTION_CLICK; clicking virtual child 1 runs the lambda
        // stored in chip.r, which records 2.
        assertTrue(provider.performAction(1, 16, null));
        assertEquals(List.of(2), ids);

        android.view.accessibility.AccessibilityManager manager = context.getSystemService(android.view.accessibility.AccessibilityManager.class);
        // Accessibility and touch exploration are both switched on before the hover events are
        // sent to the chip.
        Shadows.shadowOf(manager).setEnabled(true);
        Shadows.shadowOf(manager).setTouchExplorationEnabled(true);
        // In the 200 px wide chip, x = 175 lands on virtual view 1 and x = 20 on view 0.
        assertTrue(chip.dispatchHoverEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_HOVER_MOVE, 175, 25, 0)));
        assertEquals(1, chip.B.hoveredId);
        chip.dispatchHoverEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_HOVER_MOVE, 20, 25, 0));
        assertEquals(0, chip.B.hoveredId);

        // Robolectric runs in touch mode, so the chip must be focusable in touch mode before
        // requestFocus can succeed.
        chip.setFocusableInTouchMode(true);
        assertTrue(chip.requestFocus());
        // The chip consumes DPAD_RIGHT and sets chip.w; the same key sent again to chip.B is not
        // consumed, and DPAD_LEFT clears chip.w.
        assertTrue(chip.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_RIGHT)));
        assertTrue(chip.w);
        assertFalse(chip.B.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_RIGHT)));
        chip.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_LEFT));
        assertFalse(chip.w);

        FloatingActionButton fab = new FloatingActionButton(context);
        fab.y.expanded = true;
        List<Object> calls = new ArrayList<>();
        ExpandableBehavior behavior = new ExpandableBehavior() {
            @Override
            public boolean w(View dependency, View child, boolean expanded, boolean animated) {
                return calls.addAll(List.of(dependency, child, expanded, animated));
            }
        };
        behavior.a = 1;
        chip.getViewTreeObserver().addOnPreDrawListener(new ExpandPreDrawListener(behavior, chip, 1, fab));
        // dispatchOnPreDraw returns true when a listener cancels the draw: the first pass is
        // cancelled and the second is not, so the listener cancels only once.
        assertTrue(chip.getViewTreeObserver().dispatchOnPreDraw());
        assertFalse(chip.getViewTreeObserver().dispatchOnPreDraw());
        new ExpandPreDrawListener(behavior, chip, 2, fab).onPreDraw();
        // Only one argument set is recorded, so the listener built with 1 never reached w. The one
        // built with 2 passed fab as dependency, chip as child, expanded true (set on fab.y
        // earlier) and animated false.
        assertEquals(List.of(fab, chip, true, false), calls);

        ShapeBinding shape = new ShapeBinding();
        for (java.lang.reflect.Field field : ShapeBinding.class.getFields()) {
            // For each public field, the field name with "Size" replaced by "CornerSize" must name
            // a ShapeModel field that holds the very same object.
            assertSame(field.get(shape), ShapeModel.class.getField(field.getName().replace("Size", "CornerSize")).get(shape.buildShapeModel()));
        }
        // A binding built with no arguments has no root view.
        assertNull(shape.getRoot());
    }

    @Test
    public void relativeDates() {
        ParserHelper parser = new ParserHelper(new DateLanguage(Map.of(YEARS, List.of("years"), DAYS, List.of("days"), HOURS, List.of("hours")),
                Map.of(DAYS, Map.of("yesterday", 1)), " "), LocalDateTime.of(2024, 3, 10, 15, 30));
        // With now at 2024-03-10 15:30, day units drop the time of day, so 3 days back is
        // 2024-03-07 at midnight.
        assertEquals(LocalDateTime.of(2024, 3, 7, 0, 0), parser.parseNaturalDate("3 days ago").dateTime);
        assertEquals(LocalDateTime.of(2022, 3, 9, 0, 0), parser.parseNaturalDate("2 years ago").dateTime);
        // "Yesterday" matches the lower-case word in the second map and means 1 day; the trailing
        // "at noon" leaves the time at midnight.
        assertEquals(LocalDateTime.of(2024, 3, 9, 0, 0), parser.parseNaturalDate("Yesterday at noon").dateTime);
        // With no number before the unit, the count is 1. An hour unit keeps the time of day, so
        // 15:30 becomes 14:30 and dateOnly is false.
        dates.RelativeDate date = parser.parseNaturalDate("hours ago");
        assertEquals(LocalDateTime.of(2024, 3, 10, 14, 30), date.dateTime);
        assertFalse(date.dateOnly);
        // Text with no known unit or word is rejected.
        assertThrows(IllegalArgumentException.class, () -> parser.parseNaturalDate("a while back"));
    }

    @Test
    public void constraintSetXml() throws Exception {
        SparseArray<ConstraintGroup> sets = new SparseArray<>();
        ParserHelper helper = new ParserHelper(sets, null);
        // The '@+id/...' ids resolve against the app's R class, so the entries are read back by
        // R.id values.
        helper.parseConstraintSet(context, parserAt("<ConstraintSet id='@+id/sn'><Constraint id='@+id/login'>"
                + "<CustomAttribute attributeName='alpha' customFloatValue='0.5'/></Constraint>"
                + "<Guideline id='@+id/password'/><Barrier id='@+id/keyboard'/></ConstraintSet>"));
        assertTrue(sets.get(R.id.sn).entries.get(R.id.password).layout.isGuideline);
        assertEquals(0.5f, sets.get(R.id.sn).entries.get(R.id.login).customAttributes.get("alpha"));
        // A Barrier entry records helperType 1.
        assertEquals(1, sets.get(R.id.sn).entries.get(R.id.keyboard).layout.helperType);

        XmlPullParser outside = parserAt("<ConstraintSet id='x7'>\n<CustomAttribute/></ConstraintSet>");
        assertEquals("XML parser error must be within a Constraint 2",
                assertThrows(RuntimeException.class, () -> helper.parseConstraintSet(context, outside)).getMessage());
        // When parsing throws, the set is not stored.
        assertNull(sets.get(7));
    }

    private static XmlPullParser parserAt(String xml) throws Exception {
        XmlPullParser parser = android.util.Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        // Moves to the first start tag, so the parser stands on the ConstraintSet element when
        // parsing begins.
        parser.nextTag();
        return parser;
    }

    // MultiLayoutBinding variants (1: login), other multi-variant ones
    @Test
    public void viewBindingRoots() {
        FrameLayout frame = new FrameLayout(context);
        LinearLayoutCompat linear = new LinearLayoutCompat(context);
        CoordinatorLayout coordinator = new CoordinatorLayout(context);
        // getRoot returns the first constructor argument, whatever its layout type.
        assertSame(frame, new MultiLayoutBinding(frame, null, null, null, null, null, null, null, null, null).getRoot());
        assertSame(linear, new MultiLayoutBinding(linear, null, null, null, null, null, null, null, null, null).getRoot());
        // The cast picks the overload whose third parameter is a FloatingActionButton.
        assertSame(coordinator, new MultiLayoutBinding(coordinator, null, (FloatingActionButton) null, null, null, null, null, null, null, null).getRoot());
        // The login activity builds this binding itself; its frame field then holds the view with
        // id appVersion.
        MultiLayoutBinding login = (MultiLayoutBinding) Robolectric.buildActivity(com.cms.ui.activity.LoginActivity.class).get().createBinding();
        assertTrue(login.getRoot() instanceof androidx.constraintlayout.widget.ConstraintLayout);
        assertEquals(R.id.appVersion, ((View) login.frame).getId());

        // Each of these bindings also returns its first argument as root.
        assertSame(linear, new SliderBinding(linear, null, 1).getRoot());
        assertSame(linear, new ImageButtonBinding(linear, null, null, null, 1).getRoot());
        assertSame(linear, new ProgressListBinding(linear, null, null, null, 1).getRoot());
        assertSame(linear, new IconTextBinding(linear, null, null, null, 1).getRoot());
        CustomRecyclerView list = new CustomRecyclerView(context);
        assertSame(list, new CustomListPairBinding(list, null, 1).getRoot());
        assertSame(list, new RecyclerPairBinding(list, null, 1).getRoot());
        MaterialTextView text = new MaterialTextView(context);
        assertSame(text, new TextPairBinding(text, null, 12).getRoot());
    }
}
