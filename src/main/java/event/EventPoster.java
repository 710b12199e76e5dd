/*
 * Lets a caller hand an event code and value to a Target. The post method wraps them with this
 * poster in a DispatchTask of type 1 and queues it on the handler, so the task runs on that
 * handler's thread.
 */
package event;

import android.os.Handler;

import app.handler.DispatchTask;

/** Posts events to its target on the target's handler. */
public final class EventPoster {

    public interface Target {
        void onEvent(int what, Object value);
    }

    public final Handler handler;
    public final Target target;

    public EventPoster(Handler handler, Target target) {
        this.handler = handler;
        this.target = target;
    }

    public void post(int what, Object value) {
        handler.post(new DispatchTask(this, what, value, 1));
    }
}
