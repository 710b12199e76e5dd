/*
 * Robolectric tests for playback event plumbing: period events fanned out to listeners on each
 * listener's handler, a bridge into the analytics collector, queue updates, listener sets, DRM
 * provisioning and key responses, deferred task cancellation, codec messages and session
 * callbacks. Most tests hand messages straight to MessageHandler through send, so effects can be
 * checked at once; tests that post work idle the looper first. Recorder, FakeDrm and the inline
 * codec record what reaches them for the assertions.
 */
package app.handler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaCodec;
import android.os.*;
import android.support.v4.media.session.*;
import android.util.Pair;

import caller.CallerInfo;
import codec.*;
import com.google.common.collect.ImmutableList;
import common.Period;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import player.*;
import provision.Tracker;
import source.PeriodId;
import task.Task;
import util.ListenerEntry;

@RunWith(RobolectricTestRunner.class)
public class PlaybackEventsTest {
    /**
     * Recorder compares period ids by identity, so only this exact instance counts as a match.
     */
    static final PeriodId ID = new PeriodId("a");
    final Handler main = new Handler(Looper.getMainLooper());

    static final class Recorder implements EventListener {
        /**
         * Thread-safe list and volatile field, since events are written on a handler thread and
         * read on the test thread.
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        volatile Thread thread;
        void add(String name, int windowIndex, PeriodId id) {
            // Name, window index, then '?' when the period id is a different object; a created
            // event for window 3 with ID reads created3.
            events.add(name + windowIndex + (id == ID ? "" : "?"));
            thread = Thread.currentThread();
        }
        public void onMediaPeriodReleased(int w, PeriodId id) { add("released", w, id); }
        public void onLoadCompleted(int w, PeriodId id, Task info) { add("completed" + info.bytesLoaded, w, id); }
        public void onMediaPeriodCreated(int w, PeriodId id) { add("created", w, id); }
        public void onBytesTransferred(int w, PeriodId id, int value) { add("bytes" + value, w, id); }
        public void onLoadError(int w, PeriodId id, Exception e) { add("error" + e.getMessage(), w, id); }
    }

    /**
     * Fires five events for window 3 and ID and returns the expected recordings; completed93 joins
     * bytesLoaded 9 from the task with window 3.
     */
    static List<String> notifyEach(Object listener, Handler handler) {
        var holder = new ListenerHolder();
        holder.listener = listener;
        holder.handler = handler;
        var dispatcher = new EventDispatcher(new CopyOnWriteArrayList<>(List.of(holder)), 3, ID);
        dispatcher.notifyMediaPeriodCreated();
        dispatcher.notifyLoadCompleted(new Task(null, 9));
        dispatcher.notifyBytesTransferred(5);
        dispatcher.notifyLoadError(new Exception("x"));
        dispatcher.notifyMediaPeriodReleased();
        shadowOf(Looper.getMainLooper()).idle();
        return List.of("created3", "completed93", "bytes53", "errorx3", "released3");
    }

    static void send(Handler handler, int what, Object obj) {
        // Calls handleMessage directly, so the message is handled at once on the test thread,
        // bypassing any queue.
        handler.handleMessage(Message.obtain(handler, what, obj));
    }

    @Test
    public void periodEventsReachEachListenerOnItsOwnHandler() {
        var thread = new HandlerThread("listener");
        thread.start();
        var onThread = new Recorder();
        var expected = notifyEach(onThread, new Handler(thread.getLooper()));
        // Runs the events queued on the listener thread's looper.
        shadowOf(thread.getLooper()).idle();
        assertEquals(expected, onThread.events);
        // The callbacks ran on the listener's handler thread, not the sending thread.
        assertSame(thread, onThread.thread);
        thread.quit();
    }

    @Test
    public void bridgeReachesTheCollector() {
        var player = new PlayerImpl(main);
        var analytics = new Recorder();
        player.collector.listeners.add(analytics);
        assertEquals(notifyEach(new ListenerBridge(player), main), analytics.events);
    }

    @Test
    public void queueUpdateSetsPlayingReadingAndCurrentPeriods() {
        var player = new PlayerImpl(main);
        player.timeline.addAll(List.of(new Period("a"), new Period("b")));
        player.currentPeriodIndex = 1;
        PeriodId b = new PeriodId("b"), gone = new PeriodId("c");
        var update = new QueueUpdate(player.collector);
        new EventTask(7, update, ImmutableList.builder().add(ID).add(b).add(gone), b).run();
        var tracker = player.collector.queueTracker;
        assertEquals(List.of(ID, b, gone), tracker.periodQueue);
        assertSame(b, tracker.readingPeriod);
        // gone has no period in the timeline, so only ID and b get timeline entries, while the
        // queue keeps all three in order.
        assertEquals(Set.of(ID, b), tracker.timelinePeriods.keySet());
        // An empty queue keeps the playing and current periods.
        new EventTask(7, update, ImmutableList.builder(), null).run();
        assertTrue(tracker.periodQueue.isEmpty());
        // These stay as the first update left them: ID playing, b current.
        assertSame(ID, tracker.playingPeriod);
        assertSame(b, tracker.currentPeriod);
    }

    @Test
    public void listenerSetMarksLiveEntriesSkipsReleasedAndPostsEvents() {
        ListenerEntry live = new ListenerEntry("live"), released = new ListenerEntry("released");
        released.released = true;
        List<Object> invoked = new ArrayList<>();
        util.ListenerEvent event = invoked::add;
        var set = new CopyOnWriteArraySet<>(List.of(live, released));
        new DispatchTask(set, 5, event, 3).run();
        new DispatchTask(set, -1, event, 3).run();
        assertEquals(List.of("live", "live"), invoked);
        // Flag -1 is not stored: both runs invoke the live listener, but its flags hold only 5.
        assertEquals(Set.of(5), live.flags);
        // Released entries are skipped: never invoked and never marked pending.
        assertTrue(live.pending && !released.pending);

        List<Object> posted = new ArrayList<>();
        new event.EventPoster(main, (what, value) -> posted.add(what + ":" + value)).post(7, "x");
        // The poster delivers through the main handler, so the callback runs only once the looper
        // idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("7:x"), posted);
    }

    static final class FakeDrm implements DrmSession.Drm {
        int provisions;
        public byte[] openSession() { return new byte[] {7}; }
        public void provideProvisionResponse(byte[] response) { provisions++; }
        public Object getKeyRequest(byte[] sessionId) { return new Object(); }
        /**
         * openSession always gives session id 7, and this returns the session id's first byte then
         * the response's, so a key set id of 7, 9 shows both passed through.
         */
        public byte[] provideKeyResponse(byte[] sessionId, byte[] response) { return new byte[] {sessionId[0], response[0]}; }
    }

    @Test
    public void provisioningResponseOpensPendingSessionsAndErrorsReach() {
        var drm = new FakeDrm();
        var tracker = new Tracker();
        DrmSession provisioning = new DrmSession(drm, tracker), waiting = new DrmSession(drm, tracker);
        tracker.pendingSessions.add(waiting);
        Object request = provisioning.provisionRequest = new Object();
        var handler = new MessageHandler(provisioning, 0);
        send(handler, 1, Pair.create(request, new ResponseData(new byte[] {1})));
        // A provisioning response matching the pending request is applied once, and the session
        // waiting in the tracker then builds a key request.
        assertEquals(1, drm.provisions);
        assertNotNull(waiting.keyRequest);

        var failed = new DrmSession(drm, tracker);
        tracker.pendingSessions.add(failed);
        var refused = new Exception("refused");
        provisioning.provisionRequest = request;
        send(handler, 1, Pair.create(request, refused));
        // An exception in place of response data reaches the waiting session as its error, the
        // very same object.
        assertSame(refused, failed.error);
    }

    @Test
    public void keyResponseStoresKeySetIdAndTellsListeners() {
        var session = new DrmSession(new FakeDrm(), new Tracker());
        session.tryOpen();
        session.keySetId = new byte[] {1};
        session.requestLicense(true);
        List<Integer> events = new ArrayList<>();
        session.listeners.add(event -> events.add(event.type));
        var waiter = (lists.ResultBox) session.pendingCallback.target;
        var handler = new MessageHandler(session, 0);
        var answer = new ResponseData(new byte[] {9});
        send(handler, 2, Pair.create(new Object(), answer));
        // A response for a request object other than the session's keyRequest is expected to
        // change nothing, leaving state at 3.
        assertEquals(3, session.state);
        send(handler, 2, Pair.create(session.keyRequest, answer));
        // A matching response stores 7 and 9, tells listeners once with type 3, and completes the
        // waiter.
        assertArrayEquals(new byte[] {7, 9}, session.keySetId);
        assertEquals(List.of(3), events);
        assertTrue(waiter.isDone());

        // Only message 2 for this session's id renews its licence.
        var group = new ClientGroup(main);
        group.sessions.add(session);
        var events2 = new MessageHandler(group, 1);
        send(events2, 1, new byte[] {7});
        send(events2, 2, new byte[] {8});
        // Neither message 1 nor message 2 for id 8 starts a request, so keyRequest stays null.
        assertNull(session.keyRequest);
        send(events2, 2, new byte[] {7});
        assertNotNull(session.keyRequest);
        send(handler, 2, Pair.create(session.keyRequest, new Exception("bad")));
        assertEquals("bad", session.error.getMessage());
    }

    @Test
    public void pendingAcquireRunsOnceAndCallbackCompletes() {
        List<Object> added = new ArrayList<>();
        // Records each call's method name with its first argument; returns null.
        var player = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class[] {Player.class},
                (proxy, method, args) -> added.add(method.getName() + args[0]) ? null : null);
        var group = new ClientGroup(main);
        var dispatcher = new EventDispatcher(new CopyOnWriteArrayList(), 0, ID);
        var task = new CancelableTask(group, dispatcher);
        task.player = player;
        group.tasks.add(task);
        task.post();
        task.post();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("removeEventListener" + dispatcher), added);
        // Posting twice still removes the listener once, and the task ends up out of the group's
        // list and canceled.
        assertTrue(group.tasks.isEmpty() && task.canceled);

        var callback = new PendingCallback();
        new ActionRunnable(callback, 1).run();
        // Type 1 on a PendingCallback completes it.
        assertTrue(callback.isDone());
    }

    @Test
    public void codecMessagesReachCodecAndKeepFirstError() throws Exception {
        List<String> calls = new ArrayList<>();
        var first = new IllegalStateException("first");
        var wrapper = new CodecWrapper(new CodecWrapper.Codec() {
            public void queueInputBuffer(int index, int offset, int size, long timeUs, int flags) { calls.add("input" + index + size + timeUs + flags); throw first; }
            public void queueSecureInputBuffer(int index, int offset, MediaCodec.CryptoInfo info, long timeUs, int flags) { calls.add("secure" + index + timeUs + (info != null)); }
            public void setParameters(Bundle params) { calls.add("params" + params.getInt("k")); throw new IllegalStateException(); }
        });
        // The pool is static and shared, so it is emptied first to make the final contents exact.
        CodecWrapper.PARAMS_POOL.clear();
        var handler = new MessageHandler(wrapper, 5);
        var input = new PendingBuffer();
        input.index = 1; input.size = 2; input.presentationTimeUs = 3; input.flags = 4;
        input.cryptoInfo = new MediaCodec.CryptoInfo();
        var params = new Bundle();
        params.putInt("k", 8);
        send(handler, 1, input);
        send(handler, 2, input);
        send(handler, 4, params);
        send(handler, 3, null);
        var waiter = new Thread(wrapper.condition::block);
        waiter.start();
        waiter.join(5000);
        // The waiter blocks on the condition, which message 3 is expected to open within 5 s.
        assertFalse(waiter.isAlive());
        // input1234 is index 1, size 2, time 3 and flags 4; secure13true carries the crypto info;
        // params8 reads k.
        assertEquals(List.of("input1234", "secure13true", "params8"), calls);
        // Both the input call and setParameters throw, but the first exception is the one kept.
        assertSame(first, wrapper.pendingError.get());
        // The pending buffer goes back to the pool after each of the two buffer messages, so it
        // appears twice.
        assertEquals(List.of(input, input), new ArrayList<>(CodecWrapper.PARAMS_POOL));
    }

    @Test
    public void sessionCallbackRunsOnlyForCurrentCallback() {
        List<Object> seen = new ArrayList<>();
        var session = new l_2();
        var callback = new j_2() {
            @Override public void onPlay() { seen.addAll(List.of("play", session.caller)); }
            @Override public void onPause() { seen.addAll(List.of("pause", session.caller)); }
        };
        callback.d_2 = new WeakReference<>(session);
        var handler = new MessageHandler(callback, 4);
        callback.e = handler;
        session.callback = callback;
        var caller = new CallerInfo("pkg", 1, 2);
        send(handler, 1, caller);
        // onPlay saw the caller, yet afterwards the session's caller is null: it is visible only
        // while the callback runs.
        assertNull(session.caller);
        session.playing = true;
        // Once playing is true, message 1 calls onPause instead.
        send(handler, 1, caller);
        // After the session switches to another callback, the old callback's handler delivers
        // nothing more.
        session.callback = new j_2();
        send(handler, 1, caller);
        assertEquals(List.of("play", caller, "pause", caller), seen);
    }
}
