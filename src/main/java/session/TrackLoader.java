package session;

/** A track being loaded: its index and the lowest-bitrate format it offers, null when none is available. */
public final class TrackLoader {
    private final int index;
    private final TrackFormat format;

    public TrackLoader(int index, TrackFormat format) {
        this.index = index;
        this.format = format;
    }

    public int getIndex() {
        return index;
    }

    public TrackFormat getFormat() {
        return format;
    }
}
