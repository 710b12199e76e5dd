/*
 * Robolectric tests for low-level playback pieces reached through ActionRunnable, EventTask and
 * DelegatingCallback. They cover audio track release and executor shutdown, error posting from the
 * audio sink, ID3 tag reading, track-group mapping, bandwidth estimates on a network change,
 * merging of child periods, player listener wiring, and a set of one-shot actions. Most tests
 * build real objects, set their fields directly and run one task synchronously. Where the effect
 * is posted, they then drain the main looper with idle().
 */
package app.playback;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.*;
import android.os.*;
import android.telephony.TelephonyManager;
import android.view.SurfaceView;
import app.dispatch.DelegatingCallback;
import app.handler.ActionRunnable;
import app.handler.EventTask;
import app.ui.binding.MultiLayoutBinding;
import audio.AudioOutput;
import com.google.common.collect.ImmutableList;
import com.journeyapps.barcodescanner.BarcodeView;
import common.NetworkTask;
import counters.Countdown;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import kotlin.jvm.internal.Ref;
import l1.*;
import media.MediaTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import playback.*;
import player.*;
import registry.Registry;
import scheduling.*;
import session.*;
import stats.*;
import surface.SurfaceBinder;
import t2.p_2;
import util.ReleaseListener;

@RunWith(RobolectricTestRunner.class)
public class PlaybackMediaTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Bumped by listeners and lambdas; JUnit creates a new instance per test, so it starts at zero
     * in each test.
     */
    private int effects;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A streaming 16-bit stereo track at 44100 Hz with a 4096-byte buffer, used only as something
     * to release.
     */
    private static AudioTrack track() {
        return new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM);
    }

    @Test
    public void trackReleaseNotifiesWhileTheThreadLivesAndShutsTheExecutorAfterTheLast() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        AudioOutput.releaseExecutor = executor;
        // Two releases are outstanding, so the executor must survive the first and be shut down
        // after the second.
        AudioOutput.pendingReleaseCount = 2;
        ReleaseListener listener = () -> effects++;
        AudioTrack first = track();
        // The listener is notified through the main-looper handler, so idle() must run before
        // effects reaches 1.
        new EventTask(10, first, new Handler(Looper.getMainLooper()), listener).run();
        idle();
        assertEquals(AudioTrack.STATE_UNINITIALIZED, first.getState());
        assertEquals(1, effects);
        assertFalse(executor.isShutdown());

        Looper[] ended = new Looper[1];
        // The thread prepares a looper but never loops and then ends, leaving a handler whose
        // thread is gone.
        Thread thread = new Thread(() -> {
            Looper.prepare();
            ended[0] = Looper.myLooper();
        });
        thread.start();
        thread.join();
        new EventTask(10, track(), new Handler(ended[0]), listener).run();
        // Nothing is left queued on the dead thread's looper. As the last outstanding release,
        // this one shuts the executor down and clears the static field.
        assertTrue(ended[0].getQueue().isIdle());
        assertTrue(executor.isShutdown());
        assertNull(AudioOutput.releaseExecutor);
    }

    @Test
    public void sinkErrorIsPostedToTheDispatchersHandlerOrDroppedWithoutOne() {
        List<Exception> received = new ArrayList<>();
        Exception error = new IllegalStateException("sink");
        // With a handler the error is posted, so it is absent until the main looper runs.
        new AudioSinkHolder(new x1.o0_2(new r2.j0(new Handler(Looper.getMainLooper()), received::add))).reportError(error);
        assertTrue(received.isEmpty());
        idle();
        // With no handler the error is dropped; the single entry seen after idle() is the one
        // posted by the first holder.
        new AudioSinkHolder(new x1.o0_2(new r2.j0(null, received::add))).reportError(error);
        idle();
        assertEquals(List.of(error), received);
    }

    private static byte[] id3(String frameId, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ID3v2.4 header: "ID3", version 4, revision 0, no flags, then a four-byte size whose last
        // byte is 10 plus the text length, covering exactly one frame.
        out.writeBytes(new byte[]{'I', 'D', '3', 4, 0, 0, 0, 0, 0, (byte) (10 + text.length())});
        // One frame: a four-character id, a four-byte size holding the text length, two flag
        // bytes, then the text. With "One" the whole tag is 10 + 10 + 3 = 23 bytes.
        out.writeBytes((frameId + "\0\0\0" + (char) text.length() + "\0\0" + text).getBytes());
        return out.toByteArray();
    }

    private static p_2 input(byte[]... tags) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] tag : tags) out.writeBytes(tag);
        // An MPEG-1 layer III frame header, then its first bytes.
        out.writeBytes(new byte[]{(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0x64, 0, 0, 0, 0, 0, 0, 0, 0});
        return new p_2(out.toByteArray());
    }

    @Test
    public void id3ReadReturnsTheFirstTagAndLeavesTheInputPastAllOfThem() {
        byte[] title = id3("TIT2", "One"), artist = id3("TPE1", "Two");
        for (byte[][] tags : new byte[][][]{{title}, {title, artist}}) {
            p_2 in = input(tags);
            // Only the first tag's frame is returned, but the peek position ends past every tag:
            // 23 bytes for one tag, 46 for two, since both texts have three characters.
            k0_2 metadata = new AudioSinkHolder().readId3Tag(in, null, 0);
            assertEquals(1, metadata.a.size());
            Map.Entry frame = (Map.Entry) metadata.a.get(0);
            assertEquals("TIT2", frame.getKey());
            assertEquals("One", new String((byte[]) frame.getValue()));
            assertEquals(title.length * tags.length, in.peekPosition);
        }
        p_2 none = input();
        // With no tag at the start the result is null and the input is not advanced.
        assertNull(new AudioSinkHolder().readId3Tag(none, null, 0));
        assertEquals(0, none.peekPosition);
    }

    @Test
    public void groupsGoOutWithTheirMappedIndexAndKeysCompareTrackAndGroup() {
        z0_2 video = new z0_2("v"), audio = new z0_2("a");
        // A LinkedHashMap keeps video before audio, so the order of the built list is fixed.
        LinkedHashMap<Integer, z0_2> groups = new LinkedHashMap<>(Map.of(0, video));
        groups.put(1, audio);
        ImmutableList.Builder out = ImmutableList.builder();
        // Group 0 is mapped to index 2; group 1 has no mapping and goes out with an empty list.
        groups.forEach(new MappedTrackConsumer(new HashMap<>(Map.of(0, 2)), out));
        ImmutableList built = out.build();
        a1_2 first = (a1_2) built.get(0), second = (a1_2) built.get(1);
        assertSame(video, first.a);
        assertEquals(List.of(2), first.b);
        assertSame(audio, second.a);
        assertEquals(List.of(), second.b);

        TrackIndexKey key = new TrackIndexKey(new e1_2("t"), 3);
        assertEquals(key, new TrackIndexKey(new e1_2("t"), 3));
        // Keys are equal only when both track and index match; a null track equals another null
        // track with the same index.
        assertNotEquals(key, new TrackIndexKey(null, 3));
        assertEquals(new TrackIndexKey(null, 2), new TrackIndexKey(null, 2));
        // The hash for a null track and index 2 is pinned at 62, and toString lists both
        // components.
        assertEquals(62, new TrackIndexKey(null, 2).hashCode());
        assertEquals("TrackIndexKey[a=t, b=3]", key.toString());
    }

    @Test
    public void networkChangeResetsTheEstimateAndLooksUpTheCountryOnce() {
        List<long[]> reports = new ArrayList<>();
        // Estimates keyed by network type: 5,000,000 for type 2 and 700,000 stored under 0.
        StatsTracker stats = new StatsTracker(context, Map.of(2, 5_000_000L, 0, 700_000L), new HandlerFactory(), true,
                (elapsedMs, bytes, estimate) -> reports.add(new long[]{elapsedMs, bytes, estimate}));
        // Pending bytes and one sample are set up to show that a network change clears them.
        stats.sampleBytes = 300;
        stats.samples.entries.add("sample");
        stats.samples.lastIndex = 0;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkCountryIso("de");
        NetworkTask.Monitor monitor = new NetworkTask.Monitor();
        NetworkTask task = new NetworkTask(new StatsListener(stats), monitor);

        monitor.update(2);
        new ActionRunnable(task, 29).run();
        assertEquals("DE", stats.countryCode);
        assertEquals(5_000_000L, stats.estimate);
        // The report carries elapsed 0, the 300 pending bytes and the new estimate; after it the
        // sample state is emptied and lastIndex returns to -1.
        assertArrayEquals(new long[]{0, 300, 5_000_000L}, reports.get(0));
        assertEquals(0, stats.sampleBytes + stats.samples.entries.size());
        assertEquals(-1, stats.samples.lastIndex);

        shadowOf(telephony).setNetworkCountryIso("fr");
        monitor.update(5);
        new ActionRunnable(task, 29).run();
        // The country stays "DE" after the network country changes, so it is looked up only once.
        // The estimate still follows the new type: type 5 has no entry and gets the value stored
        // under 0.
        assertEquals("DE", stats.countryCode);
        assertEquals(700_000L, stats.estimate);
    }

    private static b2.k_2 merging(List<String> events, b2.q_2... children) {
        return new b2.k_2(new b2.k_2.Callback() {
            public void k(b2.k_2 period) { events.add("continue"); }
            public void m(b2.k_2 period) { events.add("prepared"); }
        }, children);
    }

    private static b2.q_2 child(z0_2... groups) {
        b2.q_2 child = new b2.q_2();
        child.S = new l2.u1_2(groups);
        return child;
    }

    @Test
    public void mergingPeriodMergesTheChildrensGroupsWhenTheLastIsReady() {
        z0_2[] groups = {new z0_2(), new z0_2(), new z0_2(), new z0_2(), new z0_2()};
        List<String> events = new ArrayList<>();
        // Two children with two and three groups, five groups in all.
        b2.k_2 period = merging(events, child(groups[0], groups[1]), child(groups[2], groups[3], groups[4]));
        DelegatingCallback callback = new DelegatingCallback(period, 0);
        callback.finishBatch();
        // After only the first child reports, nothing is merged yet.
        assertNull(period.C);
        callback.finishBatch();
        // Once the second child reports, the merged groups run 0 to 4 in child order, five in
        // total.
        for (int i = 0; i < 5; i++) assertSame(groups[i], period.C.a(i));
        assertEquals(5, period.C.a);
        callback.notifyDataChanged(period);
        // The callback fires prepared first, then continue.
        assertEquals(List.of("prepared", "continue"), events);
    }

    @Test
    public void playerWiringRegistersItsListenerLastWithAHandlerOnTheEnginesLooper() {
        HandlerThread thread = new HandlerThread("engine");
        thread.start();
        PlayerEngine engine = new PlayerEngine(thread.getLooper());
        engine.listeners.add("earlier");
        // The binding appends its own listener after any existing ones.
        MultiLayoutBinding binding = new MultiLayoutBinding(engine, new PlaybackSession(), new HandlerFactory(), 1, 2, 3, 4);
        assertEquals(List.of("earlier", binding.frame), engine.listeners);
        assertSame(binding, ((StateListener) binding.frame).owner);
        // The control handler runs on the engine's looper, not the test thread's.
        assertSame(thread.getLooper(), ((Handler) binding.control).getLooper());
        assertNull(binding.getRoot());
        // Quit so that the engine thread does not outlive the test.
        thread.quit();
    }

    /**
     * A Kotlin zero-argument function that counts its invocations, used to check the one-argument
     * ActionRunnable.
     */
    static final class Counter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        int calls;
        Counter() { super(0); }
        public Object invoke() { return ++calls; }
    }

    private static void act(Object target, int type) {
        new ActionRunnable(target, type).run();
    }

    @Test
    public void smallActionsActOnTheirTargets() throws Exception {
        b2.k_2 period = merging(new ArrayList<>(), child(new z0_2()));
        // A single child with one group merges into one group.
        act(new DelegatingCallback(period, 0), 9);
        assertEquals(1, period.C.a);

        Countdown countdown = new Countdown(1);
        act(countdown, 17);
        assertTrue(countdown.completed);
        // Completing a second time records an IllegalStateException instead of completing again.
        act(countdown, 17);
        assertTrue(countdown.error instanceof IllegalStateException);

        BarcodeView barcode = new BarcodeView(context);
        barcode.active = true;
        barcode.openedRotation = 1;
        act(new DelegatingCallback(barcode, 0), 18);
        // With the view active, the action brings the rotation it opened with in line with the
        // current display rotation.
        assertEquals(barcode.displayRotation(), barcode.openedRotation);

        Scheduler scheduler = new Scheduler();
        scheduler.scheduled = true;
        scheduler.queue.add(() -> effects++);
        act(new ScheduleHandle(scheduler), 20);
        assertFalse(scheduler.scheduled);

        HandlerThread thread = new HandlerThread("quit");
        thread.start();
        // getLooper blocks until the thread's looper exists, so the quit action has a looper to
        // stop.
        thread.getLooper();
        act(thread, 21);
        thread.join(5000);
        assertFalse(thread.isAlive());

        Registry registry = new Registry();
        registry.entries.put("k", () -> effects++);
        registry.pending.add("k");
        registry.current = "k";
        Ref.ObjectRef registryRef = new Ref.ObjectRef();
        registryRef.element = registry;
        // The registry is passed wrapped in a Kotlin ObjectRef; the action empties entries and
        // pending and clears current.
        act(registryRef, 22);
        assertTrue(registry.entries.isEmpty() && registry.pending.isEmpty() && registry.current == null);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        act(new loaders.Loader(executor), 23);
        assertTrue(executor.isShutdown());

        act(new ByteArrayInputStream(new byte[0]) {
            public void close() { effects++; }
        }, 24);
        // The only code bumping effects in this test is the scheduler's queued task, the registry
        // entry and the stream's close, and the test expects three.
        assertEquals(3, effects);

        MediaTask mediaTask = new MediaTask();
        act(mediaTask, 25);
        assertTrue(mediaTask.canceled);

        Counter counter = new Counter();
        // The one-argument constructor runs the function once.
        new ActionRunnable(counter).run();
        assertEquals(1, counter.calls);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SurfaceView surface = new SurfaceView(activity);
        activity.setContentView(surface);
        SurfaceBinder binder = new SurfaceBinder();
        MediaTask redraw = new MediaTask();
        // Binding the surface creates a sync group and runs the nested action, which cancels the
        // redraw task.
        new EventTask(4, binder, surface, new ActionRunnable(redraw, 25)).run();
        assertNotNull(binder.syncGroup);
        assertTrue(redraw.canceled);

        List<Map> published = new ArrayList<>();
        SessionRequest request = new SessionRequest(new StreamSession(published::add));
        Ref.ObjectRef requestRef = new Ref.ObjectRef();
        requestRef.element = request;
        SetupListener setup = new SetupListener(requestRef);
        TrackFormat format = new TrackFormat();
        new EventTask(5, setup, "first", new TrackLoader(2, format)).run();
        // The second setup replaces the session id, but with a null format it publishes nothing,
        // so only the first map reaches the session.
        new EventTask(5, setup, "second", new TrackLoader(3, null)).run();
        assertEquals("second", request.sessionId);
        assertEquals(List.of(Map.of(2, format)), published);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The writer copies the bytes to the stream unchanged.
        new EventTask(6, new MessageWriter(stream), new byte[]{1, 2}, null).run();
        assertArrayEquals(new byte[]{1, 2}, stream.toByteArray());
    }
}
