package util;

import java.util.HashSet;
import java.util.Set;

/**
 * One listener of a listener set: the event flags it got since the last pass, whether it has events
 * pending, and whether it was released.
 */
public final class ListenerEntry {
    public final Object listener;
    public final Set<Integer> flags = new HashSet<>();
    public boolean pending;
    public boolean released;

    public ListenerEntry(Object listener) {
        this.listener = listener;
    }
}
