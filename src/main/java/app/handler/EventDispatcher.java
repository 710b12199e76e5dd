package app.handler;

import java.util.concurrent.CopyOnWriteArrayList;

import source.PeriodId;

import task.Task;

import util.HandlerUtil;

/**
 * Sends events for one window index and period id to every registered listener. The list must hold
 * only ListenerHolder entries. Each pass iterates over a snapshot, so changes made during dispatch
 * don't affect the current event.
 */
public final class EventDispatcher {

    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final PeriodId mediaPeriodId;

    public EventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, PeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public final void notifyLoadCompleted(Task task) {
        // Each listener is reached through its own handler, so callbacks for different listeners
        // may run on different threads.
        for (ListenerHolder listenerHolder : (CopyOnWriteArrayList<ListenerHolder>) listeners) {
            Object adaptedUnit = listenerHolder.listener;
            EventTask eventTask = new EventTask(1, this, adaptedUnit, task);
            HandlerUtil.postOrRun(listenerHolder.handler, eventTask);
        }
    }

    public final void notifyMediaPeriodCreated() {
        for (ListenerHolder listenerHolder : (CopyOnWriteArrayList<ListenerHolder>) listeners) {
            Object adaptedUnit = listenerHolder.listener;
            ListenerTask eventTask = new ListenerTask(this, (EventListener) adaptedUnit, 1);
            HandlerUtil.postOrRun(listenerHolder.handler, eventTask);
        }
    }

    public final void notifyBytesTransferred(int i) {
        for (ListenerHolder listenerHolder : (CopyOnWriteArrayList<ListenerHolder>) listeners) {
            Object adaptedUnit = listenerHolder.listener;
            // Uses the constructor that takes the int third.
            DispatchTask eventTask = new DispatchTask(this, adaptedUnit, i, 0);
            HandlerUtil.postOrRun(listenerHolder.handler, eventTask);
        }
    }

    public final void notifyLoadError(Exception exception) {
        for (ListenerHolder listenerHolder : (CopyOnWriteArrayList<ListenerHolder>) listeners) {
            Object adaptedUnit = listenerHolder.listener;
            EventTask eventTask = new EventTask(0, this, adaptedUnit, exception);
            HandlerUtil.postOrRun(listenerHolder.handler, eventTask);
        }
    }

    public final void notifyMediaPeriodReleased() {
        for (ListenerHolder listenerHolder : (CopyOnWriteArrayList<ListenerHolder>) listeners) {
            Object adaptedUnit = listenerHolder.listener;
            ListenerTask eventTask = new ListenerTask(this, (EventListener) adaptedUnit, 0);
            HandlerUtil.postOrRun(listenerHolder.handler, eventTask);
        }
    }
}
