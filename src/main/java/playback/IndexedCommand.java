package playback;

/** A helper of a player wiring, numbered by the wiring. */
public final class IndexedCommand {
    public final Object owner;
    public final int id;

    public IndexedCommand(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }
}
