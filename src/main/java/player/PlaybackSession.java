package player;

/** The session a player engine is wired to (MultiLayoutBinding variant 4). */
public final class PlaybackSession {
}
