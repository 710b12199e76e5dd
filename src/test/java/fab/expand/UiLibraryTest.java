package fab.expand;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.*;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import accessibility.NodeInfoWrapper;
import animation.FrameInfo;
import app.dispatch.*;
import app.ui.binding.*;
import chip.access.ChipAccessibilityHelper;
import com.cms.ui.activity.LoginActivity;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;
import constraints.ConstraintGroup;
import dates.RelativeDate;
import j$.time.LocalDateTime;
import j$.time.temporal.ChronoUnit;
import language.DateLanguage;
import shape.ShapeModel;
import timing.DelayConfig;
import values.CallbackValue;

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import java.util.zip.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import tv.kuaidou.iptv.v2.mobile.R;

@RunWith(RobolectricTestRunner.class)
public class UiLibraryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // D6: the encoder writes the stream and returns the pooled buffer, also on failure; the header reader.
    @Test
    public void imagesEncodeAndReadHeaders() throws Exception {
        e6.g_2 pool = new e6.g_2();
        byte[] lent = new byte[65536];
        pool.h(lent);
        File file = new File(context.getCacheDir(), "image.bin");
        DelegatingCallback encoder = new DelegatingCallback(pool, 0);
        assertTrue(encoder.writeStreamToFile(in("image".getBytes()), file, null));
        assertEquals("image", new String(Files.readAllBytes(file.toPath())));
        assertFalse(encoder.writeStreamToFile(in(new byte[1]), new File(file, "x"), null));
        assertSame(lent, pool.d(65536, byte[].class));

        DelegatingCallback reader = new DelegatingCallback(in(new byte[]{1, 2, (byte) 0xFF, 3, 4, 5, 6, 7, 8, 9}), 0);
        assertEquals(258, reader.readUnsignedShort());
        assertEquals(255, reader.readByte());
        byte[] buffer = new byte[4];
        assertEquals(3, reader.readFully(3, buffer));
        assertEquals(2, reader.skip(2));
        assertEquals(0, reader.skip(-1));
        assertEquals(2, reader.readFully(4, buffer));
        assertArrayEquals(new byte[]{8, 9, 5, 0}, buffer);
        assertEquals(0, reader.skip(10));
        assertThrows(k6.k_2.class, reader::readByte);
        assertThrows(k6.k_2.class, () -> reader.readFully(1, buffer));

        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
        byteBuffer.position(3);
        assertEquals(0, ((ByteBuffer) new DelegatingCallback(byteBuffer, 0).rewindBuffer()).position());
        c.a_2 first = new c.a_2();
        assertSame(first, ((d6.j_2) new DelegatingCallback(new d6.m_2(first, null), 0).create()).first);
    }

    // D7: JSON, gzip and zip by content type or URL; the cache file is renamed only when parsed.
    @Test
    public void animationsParseAndCache() throws Exception {
        File dir = new File(context.getCacheDir(), "lottie");
        DelegatingCallback loader = new DelegatingCallback(new c_2(dir), (r9.b_2) null);
        byte[] json = "{\"fr\":30,\"ip\":0,\"op\":60,\"w\":100,\"h\":80,\"layers\":[]}".getBytes();
        String url = "https://cdn.example/a";
        assertEquals(100, ((j5.h_2) loader.parseComposition(context, url, in(json), null, url).a).width);
        assertTrue(new File(dir, c_2.w(url, b_2.JSON, false)).exists());
        assertFalse(new File(dir, c_2.w(url, b_2.JSON, true)).exists());

        ByteArrayOutputStream gzip = new ByteArrayOutputStream();
        try (OutputStream out = new GZIPOutputStream(gzip)) {
            out.write(json);
        }
        assertEquals(60f, ((j5.h_2) loader.parseComposition(context, url + ".tgs?v=1", in(gzip.toByteArray()), "text/plain", null).a).endFrame, 0f);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("animations/c.json"));
            out.write(json);
        }
        assertEquals(80, ((j5.h_2) loader.parseComposition(context, url, in(zip.toByteArray()), "application/zip", url).a).height);
        assertTrue(new File(dir, c_2.w(url, b_2.ZIP, false)).exists());

        url = "https://cdn.example/bad.json";
        assertNull(loader.parseComposition(context, url, in("{".getBytes()), "application/json", url).a);
        assertTrue(new File(dir, c_2.w(url, b_2.JSON, true)).exists());
        assertFalse(new File(dir, c_2.w(url, b_2.JSON, false)).exists());
    }

    private static InputStream in(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Test
    public void animationFrameAndTimings() {
        FrameInfo frame = new FrameInfo();
        CallbackValue value = new CallbackValue(7);
        assertSame(value, new ParserHelper(value, frame).applyTransform(1f, 2f, "a", "b", 0.25f, 0.5f, 0.75f));
        assertEquals(Arrays.asList(1f, 2f, "a", "b", 0.25f, 0.5f, 0.75f), Arrays.asList(frame.startFrame, frame.endFrame,
                frame.startValue, frame.endValue, frame.linearProgress, frame.interpolatedProgress, frame.overallProgress));

        DelayConfig config = new DelayConfig();
        long[] seen = new long[3];
        new ParserHelper(config, new androidx.activity.i(() -> {
            seen[0] = config.baseDelay;
            seen[1] = config.extendedDelay;
            seen[2] = config.frameDelay;
        })).updateTimings();
        assertArrayEquals(new long[]{40, 100, 16}, seen);
    }

    // D8: chip close icon, FAB pre-draw listener, shape model.
    @Test
    public void materialChipFabAndShape() {
        Chip chip = new Chip(context);
        chip.setText("News");
        chip.layout(0, 0, 200, 50);
        ChipAccessibilityHelper helper = new ChipAccessibilityHelper(chip, chip);
        assertEquals(List.of(0), visible(helper));
        chip.o.closeIconVisible = true;
        chip.o.closeIcon = new ColorDrawable();
        assertEquals(List.of(0), visible(helper));
        int[] clicks = {0};
        chip.r = v -> clicks[0]++;
        assertEquals(List.of(0, 1), visible(helper));
        assertTrue(helper.performActionForVirtualView(1, 16, null));
        assertEquals(1, clicks[0]);
        NodeInfoWrapper node = new NodeInfoWrapper(AccessibilityNodeInfo.obtain());
        helper.onPopulateNodeForVirtualView(1, node);
        assertEquals(context.getString(R.string.mtrl_chip_close_icon_content_description, "News").trim(), node.info.getContentDescription());
        assertTrue(node.info.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));

        FloatingActionButton fab = new FloatingActionButton(context);
        fab.y.expanded = true;
        View anchor = new View(context);
        List<Object> calls = new ArrayList<>();
        ExpandableBehavior behavior = new ExpandableBehavior() {
            @Override
            public boolean w(View dependency, View child, boolean expanded, boolean animated) {
                calls.addAll(Arrays.asList(dependency, child, expanded, animated));
                return true;
            }
        };
        behavior.a = 1;
        anchor.getViewTreeObserver().addOnPreDrawListener(new ExpandPreDrawListener(behavior, anchor, 1, fab));
        assertTrue(anchor.getViewTreeObserver().dispatchOnPreDraw());
        assertFalse(anchor.getViewTreeObserver().dispatchOnPreDraw());
        assertEquals(Arrays.asList(fab, anchor, true, false), calls);
        calls.clear();
        assertFalse(new ExpandPreDrawListener(behavior, anchor, 2, fab).onPreDraw());
        assertTrue(calls.isEmpty());

        ShapeBinding shape = new ShapeBinding();
        ShapeModel model = shape.buildShapeModel();
        assertEquals(Arrays.asList(shape.topLeftCorner, shape.topRightCorner, shape.bottomRightCorner, shape.bottomLeftCorner,
                shape.topLeftSize, shape.topRightSize, shape.bottomRightSize, shape.bottomLeftSize,
                shape.topEdge, shape.rightEdge, shape.bottomEdge, shape.leftEdge),
                Arrays.asList(model.topLeftCorner, model.topRightCorner, model.bottomRightCorner, model.bottomLeftCorner,
                model.topLeftCornerSize, model.topRightCornerSize, model.bottomRightCornerSize, model.bottomLeftCornerSize,
                model.topEdge, model.rightEdge, model.bottomEdge, model.leftEdge));
    }

    private static List<Integer> visible(ChipAccessibilityHelper helper) {
        ArrayList<Integer> ids = new ArrayList<>();
        helper.getVisibleVirtualViews(ids);
        return ids;
    }

    // D9: numbers, the years' extra day, a keyword, no number, no unit.
    @Test
    public void relativeDates() {
        Map<ChronoUnit, List<String>> units = new LinkedHashMap<>();
        units.put(ChronoUnit.YEARS, List.of("year", "years"));
        units.put(ChronoUnit.DAYS, List.of("day", "days"));
        units.put(ChronoUnit.HOURS, List.of("hour", "hours"));
        DateLanguage english = new DateLanguage(units, Map.of(ChronoUnit.DAYS, Map.of("yesterday", 1)), " ");
        ParserHelper parser = new ParserHelper(english, LocalDateTime.of(2024, 3, 10, 15, 30));
        RelativeDate date = parser.parseNaturalDate("3 days ago");
        assertEquals(LocalDateTime.of(2024, 3, 7, 0, 0), date.dateTime);
        assertTrue(date.dateOnly);
        assertEquals(LocalDateTime.of(2022, 3, 9, 0, 0), parser.parseNaturalDate("2 years ago").dateTime);
        assertEquals(LocalDateTime.of(2024, 3, 9, 0, 0), parser.parseNaturalDate("Yesterday at noon").dateTime);
        date = parser.parseNaturalDate("hours ago");
        assertEquals(LocalDateTime.of(2024, 3, 10, 14, 30), date.dateTime);
        assertFalse(date.dateOnly);
        assertThrows(IllegalArgumentException.class, () -> parser.parseNaturalDate("a while back"));
    }

    // D10: a ConstraintSet is stored under its id; a CustomAttribute outside a Constraint stops parsing.
    @Test
    public void constraintSetXml() throws Exception {
        String ns = " xmlns:android=\"http://schemas.android.com/apk/res/android\" xmlns:app=\"http://schemas.android.com/apk/res-auto\"";
        SparseArray<ConstraintGroup> sets = new SparseArray<>();
        new ParserHelper(sets, null).parseConstraintSet(context, parserAt("<ConstraintSet" + ns + " android:id=\"@+id/sn\">"
                + "<Constraint android:id=\"@+id/login\" app:layout_constraintTop_toTopOf=\"parent\">"
                + "<CustomAttribute app:attributeName=\"alpha\" app:customFloatValue=\"0.5\"/></Constraint>"
                + "<Guideline android:id=\"@+id/password\" app:layout_constraintGuide_percent=\"0.3\"/>"
                + "<Barrier android:id=\"@+id/keyboard\" app:barrierDirection=\"top\"/></ConstraintSet>"));
        ConstraintGroup set = sets.get(R.id.sn);
        assertEquals("parent", set.entries.get(R.id.login).layout.values.get("layout_constraintTop_toTopOf"));
        assertEquals(0.5f, set.entries.get(R.id.login).customAttributes.get("alpha"));
        assertTrue(set.entries.get(R.id.password).layout.isGuideline);
        assertEquals(1, set.entries.get(R.id.keyboard).layout.helperType);

        XmlPullParser outside = parserAt("<ConstraintSet" + ns + " android:id=\"x7\">\n<CustomAttribute app:attributeName=\"alpha\"/></ConstraintSet>");
        RuntimeException error = assertThrows(RuntimeException.class, () -> new ParserHelper(sets, null).parseConstraintSet(context, outside));
        assertEquals("XML parser error must be within a Constraint 2", error.getMessage());
        assertNull(sets.get(7));
    }

    private static XmlPullParser parserAt(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader(xml));
        parser.nextTag();
        return parser;
    }

    // D11: each binding's root per variant; the login screen is MultiLayoutBinding variant 1.
    @Test
    public void viewBindingRoots() {
        FrameLayout frame = new FrameLayout(context);
        LinearLayoutCompat linear = new LinearLayoutCompat(context);
        CoordinatorLayout coordinator = new CoordinatorLayout(context);
        ConstraintLayout constraint = new ConstraintLayout(context);
        assertSame(frame, new MultiLayoutBinding(frame, null, new ControlBinding(frame), null, null, null, null, linear, frame, null).getRoot());
        assertSame(constraint, new MultiLayoutBinding(constraint, new TextView(context), null, null, null, null, null, null, null, null).getRoot());
        assertSame(linear, new MultiLayoutBinding(linear, null, null, null, null, null, null, null, null, null).getRoot());
        assertSame(coordinator, new MultiLayoutBinding(coordinator, null, null, null, null, null, null, new MaterialToolbar(context), null, null).getRoot());
        RelativeLayout relative = new RelativeLayout(context);
        assertSame(relative, new PlayerControlBinding(relative, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null).getRoot());
        assertSame(frame, new LoadingBinding(frame, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null).getRoot());
        for (int variant = 0; variant < 3; variant++) {
            assertSame(linear, new SliderBinding(linear, null, variant).getRoot());
            assertSame(linear, new ImageButtonBinding(linear, null, null, null, variant).getRoot());
            assertSame(linear, new ProgressListBinding(linear, null, null, null, variant).getRoot());
            assertSame(linear, new IconTextBinding(linear, null, null, null, variant).getRoot());
            CustomRecyclerView list = new CustomRecyclerView(context);
            assertSame(list, new CustomListPairBinding(list, null, variant).getRoot());
            assertSame(list, new RecyclerPairBinding(list, null, variant).getRoot());
        }
        com.google.android.material.textview.MaterialTextView text = new com.google.android.material.textview.MaterialTextView(context);
        assertSame(text, new TextPairBinding(text, null, 12).getRoot());
        assertSame(linear, new IconTextBinding(linear, text, null, null).getRoot());
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        assertSame(scroll, new ScrollTextBinding(scroll, null, null, null, null, null, null, null, null, null, null, null, null, null, null).getRoot());
        assertSame(linear, new DetailGridBinding(linear, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null).getRoot());
        assertSame(linear, new InfoGridBinding(linear, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null).getRoot());
        ShapeBinding shape = new ShapeBinding(0);
        shape.topLeftCorner = frame;
        assertSame(frame, shape.getRoot());

        MultiLayoutBinding login = (MultiLayoutBinding) Robolectric.buildActivity(LoginActivity.class).get().createBinding();
        assertEquals(1, login.variant);
        assertTrue(login.getRoot() instanceof ConstraintLayout);
        assertEquals(R.id.appVersion, ((View) login.frame).getId());
        assertEquals(R.id.txtError, ((View) login.overlay).getId());
    }
}
