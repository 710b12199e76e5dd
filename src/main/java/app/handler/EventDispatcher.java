/*
 * Fans each load or period event out to every registered ListenerHolder. Each listener call is
 * wrapped in a task that carries this dispatcher's window index and period id. Each task is handed
 * to HandlerUtil.postOrRun together with that holder's handler.
 */
package app.handler;

import java.util.concurrent.CopyOnWriteArrayList;

import source.PeriodId;

import task.Task;

import util.HandlerUtil;

public final class EventDispatcher {

    /**
     * Holds ListenerHolder objects. Iteration uses a snapshot, so adds or removes during a loop
     * are not seen by it and raise no ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final PeriodId mediaPeriodId;

    public EventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, PeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public final void notifyLoadCompleted(Task task) {
        for (ListenerHolder listenerHolder : (CopyOnWriteArrayList<ListenerHolder>) listeners) {
            // EventTask type 1 maps to onLoadCompleted, and type 0, used in notifyLoadError, maps
            // to onLoadError.
            EventTask eventTask = new EventTask(1, this, listenerHolder.listener, task);
            HandlerUtil.postOrRun(listenerHolder.handler, eventTask);
        }
    }

    public final void notifyMediaPeriodCreated() {
        for (ListenerHolder listenerHolder : (CopyOnWriteArrayList<ListenerHolder>) listeners) {
            // ListenerTask type 1 reports creation, and type 0, used in notifyMediaPeriodReleased,
            // reports release.
            ListenerTask listenerTask = new ListenerTask(this, (EventListener) listenerHolder.listener, 1);
            HandlerUtil.postOrRun(listenerHolder.handler, listenerTask);
        }
    }

    public final void notifyBytesTransferred(int value) {
        for (ListenerHolder listenerHolder : (CopyOnWriteArrayList<ListenerHolder>) listeners) {
            DispatchTask dispatchTask = new DispatchTask(this, listenerHolder.listener, value, 0);
            HandlerUtil.postOrRun(listenerHolder.handler, dispatchTask);
        }
    }

    public final void notifyLoadError(Exception exception) {
        for (ListenerHolder listenerHolder : (CopyOnWriteArrayList<ListenerHolder>) listeners) {
            EventTask eventTask = new EventTask(0, this, listenerHolder.listener, exception);
            HandlerUtil.postOrRun(listenerHolder.handler, eventTask);
        }
    }

    public final void notifyMediaPeriodReleased() {
        for (ListenerHolder listenerHolder : (CopyOnWriteArrayList<ListenerHolder>) listeners) {
            ListenerTask listenerTask = new ListenerTask(this, (EventListener) listenerHolder.listener, 0);
            HandlerUtil.postOrRun(listenerHolder.handler, listenerTask);
        }
    }
}
