package listener;

import app.handler.Listener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Listeners held as a set that is replaced, never changed, so a reader may take it under lock and iterate freely. */
public final class ListenerHub {
    public final Object lock = new Object();
    public Set<Listener> set = Collections.emptySet();

    public void add(Listener listener) {
        synchronized (lock) {
            HashSet<Listener> copy = new HashSet<>(set);
            copy.add(listener);
            set = Collections.unmodifiableSet(copy);
        }
    }
}
