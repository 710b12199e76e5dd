package app.handler;

import event.Task;

/** Told of a DRM session's events. */
public interface Listener {
    void dispatch(Task event);
}
