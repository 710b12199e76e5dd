package playback;

/** A helper of a player wiring, numbered by the wiring. */
public final class IndexedTask {
    public final Object owner;
    public final int id;

    public IndexedTask(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }
}
