/*
 * Receives media period events and reposts each one onto the owner's handler, so the collector
 * gets them on that handler's thread in posting order. Period creation and release reach the
 * collector through lambdas. Load completion, load errors and byte counts pair the window index
 * with the period id and travel as an EventTask or DispatchTask that carries this bridge.
 */
package player;

import android.util.Pair;

import app.handler.DispatchTask;
import app.handler.EventListener;
import app.handler.EventTask;

import source.PeriodId;

import task.Task;

/**
 * Listens to a media source's period events and hands them on to the owner's collector on the
 * owner's handler.
 */
public final class ListenerBridge implements EventListener {
    public final PlayerImpl owner;

    public ListenerBridge(PlayerImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onMediaPeriodReleased(int windowIndex, PeriodId mediaPeriodId) {
        owner.handler.post(() -> owner.collector.onMediaPeriodReleased(windowIndex, mediaPeriodId));
    }

    @Override
    public void onLoadCompleted(int windowIndex, PeriodId mediaPeriodId, Task loadEventInfo) {
        // EventTask 8 carries the load event info alongside the pair.
        owner.handler.post(new EventTask(8, this, Pair.create(windowIndex, mediaPeriodId), loadEventInfo));
    }

    @Override
    public void onMediaPeriodCreated(int windowIndex, PeriodId mediaPeriodId) {
        owner.handler.post(() -> owner.collector.onMediaPeriodCreated(windowIndex, mediaPeriodId));
    }

    @Override
    public void onBytesTransferred(int windowIndex, PeriodId mediaPeriodId, int value) {
        // Any type past 3 hands the bytes to the collector.
        owner.handler.post(new DispatchTask(this, Pair.create(windowIndex, mediaPeriodId), value, 4));
    }

    @Override
    public void onLoadError(int windowIndex, PeriodId mediaPeriodId, Exception exception) {
        // EventTask 9 carries the exception in place of load info.
        owner.handler.post(new EventTask(9, this, Pair.create(windowIndex, mediaPeriodId), exception));
    }
}
