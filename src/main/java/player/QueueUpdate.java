package player;

import analytics.Collector;

/** A change of the player's period queue, for the collector to track. */
public final class QueueUpdate {
    public final Collector collector;

    public QueueUpdate(Collector collector) {
        this.collector = collector;
    }
}
