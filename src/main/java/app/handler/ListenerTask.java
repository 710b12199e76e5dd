/*
 * Delivers a period created or released callback to one EventListener, reading the window index
 * and period id from its EventDispatcher when run.
 */
package app.handler;

public final class ListenerTask implements Runnable {
    public final int taskType;
    public final EventDispatcher dispatcher;
    public final Object listener;

    public ListenerTask(EventDispatcher dispatcher, EventListener listener, int taskType) {
        this.taskType = taskType;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Type 0 reports release. Any other value, such as the 1 that EventDispatcher passes,
        // reports creation.
        switch (taskType) {
            case 0:
                ((EventListener) this.listener).onMediaPeriodReleased(dispatcher.windowIndex, dispatcher.mediaPeriodId);
                break;
            default:
                ((EventListener) this.listener).onMediaPeriodCreated(dispatcher.windowIndex, dispatcher.mediaPeriodId);
                break;
        }
    }
}
