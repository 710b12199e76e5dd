package app.handler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaCodec;
import android.os.*;
import android.support.v4.media.session.j_2;
import android.support.v4.media.session.l_2;
import android.util.Pair;

import caller.CallerInfo;
import codec.*;
import common.Period;
import event.EventPoster;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import player.*;
import provision.Tracker;
import queue.QueueTracker;
import source.PeriodId;
import task.Task;
import util.ListenerEntry;

@RunWith(RobolectricTestRunner.class)
public class PlaybackEventsTest {
    static final PeriodId ID = new PeriodId("a");
    final Handler main = new Handler(Looper.getMainLooper());

    static final class Recorder implements EventListener {
        final List<String> events = new CopyOnWriteArrayList<>();
        final Set<Thread> threads = new CopyOnWriteArraySet<>();
        void add(String name, int windowIndex, PeriodId id) {
            events.add(name + windowIndex + (id == ID ? "" : "?"));
            threads.add(Thread.currentThread());
        }
        public void onMediaPeriodReleased(int w, PeriodId id) { add("released", w, id); }
        public void onLoadCompleted(int w, PeriodId id, Task info) { add("completed" + info.bytesLoaded, w, id); }
        public void onMediaPeriodCreated(int w, PeriodId id) { add("created", w, id); }
        public void onBytesTransferred(int w, PeriodId id, int value) { add("bytes" + value, w, id); }
        public void onLoadError(int w, PeriodId id, Exception e) { add("error" + e.getMessage(), w, id); }
    }

    static ListenerHolder holder(Object listener, Handler handler) {
        ListenerHolder holder = new ListenerHolder();
        holder.listener = listener;
        holder.handler = handler;
        return holder;
    }

    static void notifyEach(EventDispatcher dispatcher) {
        dispatcher.notifyMediaPeriodCreated();
        dispatcher.notifyLoadCompleted(new Task(null, 9));
        dispatcher.notifyBytesTransferred(5);
        dispatcher.notifyLoadError(new Exception("x"));
        dispatcher.notifyMediaPeriodReleased();
    }

    @Test
    public void periodEventsReachEachListenerOnItsOwnHandler() {
        HandlerThread thread = new HandlerThread("listener");
        thread.start();
        Recorder onMain = new Recorder(), onThread = new Recorder();
        CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>(List.of(holder(onMain, main), holder(onThread, new Handler(thread.getLooper()))));
        notifyEach(new EventDispatcher(listeners, 3, ID));
        shadowOf(thread.getLooper()).idle();
        List<String> expected = List.of("created3", "completed93", "bytes53", "errorx3", "released3"); // ? marks a wrong period id
        assertEquals(expected, onMain.events);
        assertEquals(expected, onThread.events);
        assertEquals(Set.of(Thread.currentThread()), onMain.threads);
        assertEquals(Set.of(thread), onThread.threads);
        thread.quit();
    }

    @Test
    public void bridgeReachesTheCollector() {
        PlayerImpl player = new PlayerImpl(main);
        Recorder analytics = new Recorder();
        player.collector.listeners.add(analytics);
        notifyEach(new EventDispatcher(new CopyOnWriteArrayList<>(List.of(holder(new ListenerBridge(player), main))), 2, ID));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("created2", "completed92", "bytes52", "errorx2", "released2"), analytics.events);
    }

    @Test
    public void queueUpdateSetsPlayingReadingAndCurrentPeriods() {
        PlayerImpl player = new PlayerImpl(main);
        player.timeline.addAll(List.of(new Period("a"), new Period("b")));
        player.currentPeriodIndex = 1;
        PeriodId b = new PeriodId("b"), gone = new PeriodId("c");
        QueueUpdate update = new QueueUpdate(player.collector);
        new EventTask(7, update, new collect.ResultBox().add(ID).add(b).add(gone), b).run();
        QueueTracker tracker = player.collector.queueTracker;
        assertEquals(List.of(ID, b, gone), tracker.periodQueue);
        assertSame(ID, tracker.playingPeriod);
        assertSame(b, tracker.readingPeriod);
        assertEquals(Set.of(ID, b), tracker.timelinePeriods.keySet());
        // An empty queue replaces the list but keeps the playing, reading and current periods.
        new EventTask(7, update, new collect.ResultBox(), null).run();
        assertTrue(tracker.periodQueue.isEmpty());
        assertSame(ID, tracker.playingPeriod);
        assertSame(b, tracker.readingPeriod);
        assertSame(b, tracker.currentPeriod);
    }

    @Test
    public void listenerSetMarksLiveEntriesSkipsReleasedAndPostsEvents() {
        ListenerEntry live = new ListenerEntry("live"), released = new ListenerEntry("released");
        released.released = true;
        List<Object> invoked = new ArrayList<>();
        CopyOnWriteArraySet<ListenerEntry> set = new CopyOnWriteArraySet<>(List.of(live, released));
        new DispatchTask(set, 5, (util.ListenerEvent) invoked::add, 3).run();
        new DispatchTask(set, -1, (util.ListenerEvent) invoked::add, 3).run();
        assertEquals(List.of("live", "live"), invoked);
        assertEquals(Set.of(5), live.flags);
        assertTrue(live.pending);
        assertFalse(released.pending);

        List<Object> posted = new ArrayList<>();
        new EventPoster(main, (what, value) -> posted.add(what + ":" + value)).post(7, "x");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("7:x"), posted);
    }

    static final class FakeDrm implements DrmSession.Drm {
        final List<byte[]> provisions = new ArrayList<>();
        public byte[] openSession() { return new byte[] {7}; }
        public void provideProvisionResponse(byte[] response) { provisions.add(response); }
        public Object getKeyRequest(byte[] sessionId) { return new Object(); }
        public byte[] provideKeyResponse(byte[] sessionId, byte[] response) { return new byte[] {sessionId[0], response[0]}; }
    }

    static void send(Handler handler, int what, Object obj) {
        handler.handleMessage(Message.obtain(handler, what, obj));
    }

    @Test
    public void provisioningResponseOpensPendingSessionsAndErrorsReach() {
        FakeDrm drm = new FakeDrm();
        Tracker tracker = new Tracker();
        DrmSession provisioning = new DrmSession(drm, tracker), waiting = new DrmSession(drm, tracker);
        tracker.pendingSessions.add(waiting);
        Object request = provisioning.provisionRequest = new Object();
        MessageHandler handler = new MessageHandler(provisioning, 0);
        send(handler, 1, Pair.create(request, new ResponseData(new byte[] {1})));
        assertEquals(1, drm.provisions.size());
        assertTrue(tracker.pendingSessions.isEmpty());
        assertEquals(3, waiting.state);
        assertNotNull(waiting.keyRequest);
        assertNull(provisioning.provisionRequest);

        DrmSession failed = new DrmSession(drm, tracker);
        tracker.pendingSessions.add(failed);
        Exception refused = new Exception("refused");
        provisioning.provisionRequest = request;
        send(handler, 1, Pair.create(request, refused));
        assertSame(refused, failed.error);
        assertEquals(1, failed.state);
    }

    @Test
    public void keyResponseStoresKeySetIdAndTellsListeners() {
        DrmSession session = new DrmSession(new FakeDrm(), new Tracker());
        session.tryOpen();
        session.keySetId = new byte[] {1};
        session.requestLicense(true);
        List<Integer> events = new ArrayList<>();
        session.listeners.add(event -> events.add(event.type));
        lists.ResultBox waiter = (lists.ResultBox) session.pendingCallback.target;
        MessageHandler handler = new MessageHandler(session, 0);
        send(handler, 2, Pair.create(new Object(), new ResponseData(new byte[] {9})));
        assertEquals(3, session.state);
        send(handler, 2, Pair.create(session.keyRequest, new ResponseData(new byte[] {9})));
        assertArrayEquals(new byte[] {7, 9}, session.keySetId);
        assertEquals(4, session.state);
        assertEquals(List.of(3), events);
        assertTrue(waiter.isDone());

        // Message 2 for a session with keys renews its licence; other sessions and messages are left.
        ClientGroup group = new ClientGroup(main);
        group.sessions.add(session);
        MessageHandler events2 = new MessageHandler(group, 1);
        send(events2, 1, new byte[] {7});
        send(events2, 2, new byte[] {8});
        assertNull(session.keyRequest);
        send(events2, 2, new byte[] {7});
        assertNotNull(session.keyRequest);
        send(handler, 2, Pair.create(session.keyRequest, new Exception("bad")));
        assertEquals("bad", session.error.getMessage());
        assertEquals(4, session.state);
    }

    @Test
    public void pendingAcquireRunsOnceAndCallbackCompletes() {
        List<Object> added = new ArrayList<>();
        Player player = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class[] {Player.class},
                (proxy, method, args) -> { added.add(args[0]); return null; }); // only addEventListener is called
        ClientGroup group = new ClientGroup(main);
        EventDispatcher dispatcher = new EventDispatcher(new CopyOnWriteArrayList(), 0, ID);
        CancelableTask task = new CancelableTask(group, dispatcher);
        task.listener = player;
        group.tasks.add(task);
        task.post();
        task.post();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(dispatcher), added);
        assertTrue(group.tasks.isEmpty() && task.canceled);

        PendingCallback callback = new PendingCallback();
        new ActionRunnable(callback, 1).run();
        assertTrue(callback.isDone());
    }

    @Test
    public void codecMessagesReachCodecAndKeepFirstError() throws InterruptedException {
        List<String> calls = new ArrayList<>();
        RuntimeException first = new IllegalStateException("first");
        CodecWrapper wrapper = new CodecWrapper(new CodecWrapper.Codec() {
            public void queueInputBuffer(int index, int offset, int size, long timeUs, int flags) { calls.add("input" + index + size + timeUs + flags); throw first; }
            public void queueSecureInputBuffer(int index, int offset, MediaCodec.CryptoInfo info, long timeUs, int flags) { calls.add("secure" + index + timeUs + (info != null)); }
            public void setParameters(Bundle params) { calls.add("params" + params.getInt("k")); throw new IllegalStateException("second"); }
        });
        CodecWrapper.PARAMS_POOL.clear();
        MessageHandler handler = new MessageHandler(wrapper, 5);
        PendingBuffer input = new PendingBuffer(), secure = new PendingBuffer();
        input.index = 1; input.size = 2; input.presentationTimeUs = 3; input.flags = 4;
        secure.index = 5; secure.presentationTimeUs = 6; secure.cryptoInfo = new MediaCodec.CryptoInfo();
        Bundle params = new Bundle();
        params.putInt("k", 8);
        send(handler, 1, input);
        send(handler, 2, secure);
        send(handler, 4, params);
        send(handler, 9, null);
        send(handler, 3, null);
        Thread waiter = new Thread(wrapper.condition::block);
        waiter.start();
        waiter.join(5000);
        assertFalse(waiter.isAlive());
        assertEquals(List.of("input1234", "secure56true", "params8"), calls);
        assertSame(first, wrapper.pendingError.get());
        assertEquals(List.of(input, secure), new ArrayList<>(CodecWrapper.PARAMS_POOL));
    }

    @Test
    public void sessionCallbackRunsOnlyForCurrentCallback() {
        List<CallerInfo> seen = new ArrayList<>();
        l_2 session = new l_2();
        j_2 callback = new j_2() {
            @Override public void i(l_2 s, Handler handler) { seen.add(s.caller); super.i(s, handler); }
        };
        callback.d_2 = new WeakReference<>(session);
        MessageHandler handler = new MessageHandler(callback, 4);
        callback.e = handler;
        session.callback = callback;
        CallerInfo caller = new CallerInfo("pkg", 1, 2);
        send(handler, 1, caller);
        assertEquals(List.of(caller), seen);
        assertNull(session.caller);
        session.callback = new j_2();
        send(handler, 1, caller);
        assertEquals(1, seen.size());
    }
}
