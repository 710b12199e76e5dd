package playback;

/** The listener a player wiring registers with its engine. */
public final class StateListener {
    public final Object owner;

    public StateListener(Object owner) {
        this.owner = owner;
    }
}
