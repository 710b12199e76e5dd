package utils;

import tracking.Tracker;

/**
 * A clock tick for the tracked player screen (ActionRunnable 10).
 */
public final class Ticker {
    public final Tracker tracker;

    public Ticker(Tracker tracker) {
        this.tracker = tracker;
    }
}
