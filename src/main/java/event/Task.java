package event;

/** A DRM session event; type 3 tells that the keys are loaded. */
public final class Task {
    public final int type;

    public Task(int type) {
        this.type = type;
    }
}
