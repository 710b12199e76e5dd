package session;

/** A format a track can be played in. */
public final class TrackFormat {
}
