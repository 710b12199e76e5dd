package queue;

import com.google.common.collect.ImmutableList;

import common.Period;
import common.PlayerApi;

import java.util.HashMap;
import java.util.List;

import source.PeriodId;

/**
 * Tracks the player's queue of media periods: the one playing, the one being read, the current one,
 * and for each of them the period of the timeline it belongs to.
 */
public final class QueueTracker {
    public ImmutableList periodQueue = ImmutableList.of();
    public PeriodId playingPeriod;
    public PeriodId readingPeriod;
    public PeriodId currentPeriod;
    public final Period period = new Period(null);
    public final HashMap<PeriodId, Period> timelinePeriods = new HashMap<>();

    /** The queued period of the player's current period, or the playing one when nothing is queued. */
    public static PeriodId findCurrentPeriod(PlayerApi player, ImmutableList queue, PeriodId playingPeriod, Period period) {
        player.getCurrentPeriod(period);
        if (period.uid == null) return null;
        for (Object item : queue) {
            PeriodId periodId = (PeriodId) item;
            if (period.uid.equals(periodId.periodUid)) return periodId;
        }
        if (queue.isEmpty() && playingPeriod != null && period.uid.equals(playingPeriod.periodUid)) return playingPeriod;
        return null;
    }

    /** Maps each tracked period id to its period in timeline; ids whose period left the timeline drop out. */
    public void update(List<Period> timeline) {
        timelinePeriods.clear();
        for (Object item : periodQueue) put((PeriodId) item, timeline);
        put(playingPeriod, timeline);
        put(readingPeriod, timeline);
        put(currentPeriod, timeline);
    }

    private void put(PeriodId periodId, List<Period> timeline) {
        if (periodId == null) return;
        for (Period candidate : timeline) {
            if (candidate.uid.equals(periodId.periodUid)) {
                timelinePeriods.put(periodId, candidate);
                return;
            }
        }
    }
}
