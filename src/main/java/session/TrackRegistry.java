package session;

import java.util.HashMap;
import java.util.Map;

/** The formats chosen for a session's tracks, by track index. */
public final class TrackRegistry {
    public final State state = new State();

    public static final class State {
        public final Map<Integer, TrackFormat> formats = new HashMap<>();
    }
}
