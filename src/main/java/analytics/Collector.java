/*
 * Fans out media period events (creation, release, load completion, load error and transferred
 * bytes) to every listener in its list, in list order. It is itself an event listener, so a source
 * reports each event once and every listener hears the same call with the same arguments. It also
 * holds the player and a queue tracker for those listeners to consult.
 */
package analytics;

import app.handler.EventListener;

import common.PlayerApi;

import java.util.concurrent.CopyOnWriteArrayList;

import queue.QueueTracker;

import source.PeriodId;

import task.Task;

/**
 * Collects the player's media period events and hands each on to its analytics listeners, with the
 * queue of periods the player has in hand.
 */
public final class Collector implements EventListener {
    public final PlayerApi player;
    public final QueueTracker queueTracker = new QueueTracker();
    /**
     * A copy-on-write list lets listeners be added or removed while an event is going out. Each
     * loop walks the snapshot taken when it began, so a listener added mid-event hears only later
     * events.
     */
    public final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

    public Collector(PlayerApi player) {
        this.player = player;
    }

    @Override
    public void onMediaPeriodReleased(int windowIndex, PeriodId mediaPeriodId) {
        for (EventListener listener : listeners) listener.onMediaPeriodReleased(windowIndex, mediaPeriodId);
    }

    @Override
    public void onLoadCompleted(int windowIndex, PeriodId mediaPeriodId, Task loadEventInfo) {
        for (EventListener listener : listeners) listener.onLoadCompleted(windowIndex, mediaPeriodId, loadEventInfo);
    }

    @Override
    public void onMediaPeriodCreated(int windowIndex, PeriodId mediaPeriodId) {
        for (EventListener listener : listeners) listener.onMediaPeriodCreated(windowIndex, mediaPeriodId);
    }

    @Override
    public void onBytesTransferred(int windowIndex, PeriodId mediaPeriodId, int value) {
        for (EventListener listener : listeners) listener.onBytesTransferred(windowIndex, mediaPeriodId, value);
    }

    @Override
    public void onLoadError(int windowIndex, PeriodId mediaPeriodId, Exception exception) {
        for (EventListener listener : listeners) listener.onLoadError(windowIndex, mediaPeriodId, exception);
    }
}
