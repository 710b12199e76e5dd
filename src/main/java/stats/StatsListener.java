package stats;

/** Receives network type changes for its bandwidth statistics. */
public final class StatsListener {
    public final StatsTracker stats;

    public StatsListener(StatsTracker stats) {
        this.stats = stats;
    }
}
