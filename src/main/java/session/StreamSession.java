package session;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/** A streaming session being set up, step by step. */
public final class StreamSession {
    public final TrackRegistry registry = new TrackRegistry();
    public boolean changed;
    private final Consumer<Map<Integer, TrackFormat>> onFormatsChanged;

    public StreamSession(Consumer<Map<Integer, TrackFormat>> onFormatsChanged) {
        this.onFormatsChanged = onFormatsChanged;
    }

    /** Goes on to the next step, first handing on the track formats if they changed. */
    public void proceed() {
        if (changed) {
            changed = false;
            onFormatsChanged.accept(new HashMap<>(registry.state.formats));
        }
    }
}
