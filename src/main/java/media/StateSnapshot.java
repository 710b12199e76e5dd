package media;

/** The player state a wiring starts from. */
public final class StateSnapshot {
}
