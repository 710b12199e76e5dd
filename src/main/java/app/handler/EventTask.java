/*
 * Runs one deferred action picked by taskType, using up to three Object arguments. Types 0 and 1
 * report load errors and completions to an EventListener, and 8 and 9 forward the same events to a
 * ListenerBridge's collector. The remaining types cover emoji metadata loading, ending a view
 * transition, surface binding, stream session setup, raw writes, period queue updates, audio track
 * release and an API call. Request handling is the fallback for any other type.
 */
package app.handler;

import android.media.AudioTrack;
import android.os.Handler;
import android.util.Pair;
import android.view.SurfaceView;
import android.view.View;

import analytics.Collector;

import api.ApiClient;

import audio.AudioOutput;

import com.fongmi.android.tv.App;
import com.google.common.collect.ImmutableList;

import common.PlayerApi;

import emoji.EmojiConfigs;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import loader.LoaderCallback;

import model.Message;

import player.ListenerBridge;
import player.PlayerImpl;
import player.QueueUpdate;

import queue.QueueTracker;

import runnable.IndexedTask;

import server.RequestHandler;

import session.MessageWriter;
import session.SessionRequest;
import session.SetupListener;
import session.StreamSession;
import session.TrackFormat;
import session.TrackLoader;

import source.PeriodId;

import surface.SurfaceBinder;

import task.Task;

import util.ReleaseListener;

public final class EventTask implements Runnable {
    public final int taskType;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public EventTask(int taskType, Object firstArg, Object secondArg, Object thirdArg) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                EventDispatcher eventDispatcher = (EventDispatcher) firstArg;
                EventListener listener = (EventListener) secondArg;
                Exception exception = (Exception) thirdArg;
                listener.onLoadError(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, exception);
                break;
            case 1:
                EventDispatcher dispatcher = (EventDispatcher) firstArg;
                EventListener eventListener = (EventListener) secondArg;
                Task task = (Task) thirdArg;
                eventListener.onLoadCompleted(dispatcher.windowIndex, dispatcher.mediaPeriodId, task);
                break;
            case 2:
                androidx.biometric.s_2 holder = (androidx.biometric.s_2) firstArg;
                LoaderCallback loaderCallback = (LoaderCallback) secondArg;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) thirdArg;
                // Any failure, including a null font provider, goes to loaderCallback.onFailed and
                // shuts the given executor down.
                try {
                    androidx.emoji2.text.g_2 fontProviderHelper = EmojiConfigs.create(holder.a);
                    if (fontProviderHelper == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.s_2 metadataLoader = (androidx.emoji2.text.s_2) fontProviderHelper.b;
                    // The executor is assigned inside a block synchronized on metadataLoader.d,
                    // before the load is started on the next line.
                    synchronized (metadataLoader.d) {
                        metadataLoader.f = threadPoolExecutor;
                    }
                    fontProviderHelper.b.a(new androidx.emoji2.text.m_2(loaderCallback, threadPoolExecutor));
                } catch (Throwable th) {
                    loaderCallback.onFailed(th);
                    threadPoolExecutor.shutdown();
                }
                break;
            case 3:
                androidx.fragment.app.k_2 operation = (androidx.fragment.app.k_2) firstArg;
                View view = (View) secondArg;
                androidx.fragment.app.g_2 animationInfo = (androidx.fragment.app.f_2) thirdArg;
                operation.a.endViewTransition(view);
                animationInfo.e();
                break;
            case 4:
                SurfaceBinder.bind((SurfaceBinder) firstArg, (SurfaceView) secondArg, (ActionRunnable) thirdArg);
                break;
            case 5:
                SetupListener setupListener = (SetupListener) firstArg;
                String sessionId = (String) secondArg;
                TrackLoader trackLoader = (TrackLoader) thirdArg;
                // The session id is stored on the request before any format is recorded or the
                // session proceeds.
                SessionRequest request = (SessionRequest) setupListener.holder.element;
                StreamSession streamSession = request.session;
                request.sessionId = sessionId;
                TrackFormat format = trackLoader.getFormat();
                // A null format leaves the registry and the changed flag untouched, and proceed
                // runs in either case.
                if (format != null) {
                    streamSession.registry.state.formats.put(trackLoader.getIndex(), format);
                    streamSession.changed = true;
                }
                streamSession.proceed();
                break;
            case 6:
                MessageWriter output = (MessageWriter) firstArg;
                byte[] bytes = (byte[]) secondArg;
                // Write failures are swallowed, so the task ends the same way whether or not the
                // bytes were written.
                try {
                    output.stream.write(bytes);
                    break;
                } catch (Exception e) {
                    break;
                }
            case 7:
                QueueUpdate queueUpdate = (QueueUpdate) firstArg;
                ImmutableList.Builder builder = (ImmutableList.Builder) secondArg;
                PeriodId readingPeriodId = (PeriodId) thirdArg;
                Collector collector = queueUpdate.collector;
                ImmutableList periods = builder.build();
                QueueTracker tracker = collector.queueTracker;
                PlayerApi playerApi = collector.player;
                // These getClass() calls act as null checks, throwing NullPointerException for a
                // null player or tracker. The one below does the same for the reading period.
                playerApi.getClass();
                tracker.getClass();
                tracker.periodQueue = ImmutableList.copyOf(periods);
                // An empty list keeps the previous playing and reading periods. For example,
                // periods [p0, p1] make p0 the playing period and readingPeriodId the reading one.
                if (!periods.isEmpty()) {
                    tracker.playingPeriod = (PeriodId) periods.get(0);
                    readingPeriodId.getClass();
                    tracker.readingPeriod = readingPeriodId;
                }
                // currentPeriod is computed only when it is unset, using the player, the new
                // queue, the playing period and tracker.period.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = QueueTracker.findCurrentPeriod(playerApi, tracker.periodQueue, tracker.playingPeriod, tracker.period);
                }
                // playerApi must be a PlayerImpl, or this cast fails before the tracker is
                // refreshed against the timeline.
                tracker.update(((PlayerImpl) playerApi).getTimeline());
                break;
            case 8:
                ListenerBridge bridge = (ListenerBridge) firstArg;
                Pair pair = (Pair) secondArg;
                Task loadEventInfo = (Task) thirdArg;
                bridge.owner.collector.onLoadCompleted((Integer) pair.first, (PeriodId) pair.second, loadEventInfo);
                break;
            case 9:
                ListenerBridge errorBridge = (ListenerBridge) firstArg;
                Pair errorPair = (Pair) secondArg;
                Exception error = (Exception) thirdArg;
                errorBridge.owner.collector.onLoadError((Integer) errorPair.first, (PeriodId) errorPair.second, error);
                break;
            case 10:
                AudioTrack audioTrack = (AudioTrack) firstArg;
                Handler handler = (Handler) secondArg;
                ReleaseListener releaseListener = (ReleaseListener) thirdArg;
                // A normal finish breaks out after the finally block. If flush or release throws,
                // the finally block still runs and the exception then propagates, so the pending
                // count is decremented either way.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    break;
                } finally {
                    // The release listener is notified only while the handler's looper thread is
                    // still alive.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new IndexedTask(releaseListener, 21));
                    }
                    // the shared executor is shut down once the last pending release is done
                    synchronized (AudioOutput.releaseLock) {
                        // For example, with two releases pending, the first drops the count to 1
                        // and leaves the executor running. The second drops it to 0 and shuts the
                        // executor down.
                        AudioOutput.pendingReleaseCount--;
                        if (AudioOutput.pendingReleaseCount == 0) {
                            ExecutorService executorService = AudioOutput.releaseExecutor;
                            executorService.getClass();
                            executorService.shutdown();
                            AudioOutput.releaseExecutor = null;
                        }
                    }
                }
            case 11:
                ApiClient client = (ApiClient) firstArg;
                Map params = (Map) secondArg;
                String action = (String) thirdArg;
                // The client's key, name, ext and type are sent with the given params and action
                // to the ApiClient for the app instance, with false as the last flag.
                ApiClient.get(App.instance).call(client.key, client.name, params, action, client.ext, client.type, false);
                break;
            // Any type not matched above, including negative values, passes a String and a Message
            // to a RequestHandler.
            default:
                ((RequestHandler) firstArg).handle((String) secondArg, (Message) thirdArg);
                break;
        }
    }
}
