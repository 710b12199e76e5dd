package player;

import analytics.Collector;

import android.os.Handler;

import common.Period;
import common.PlayerApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The player as its analytics see it: a timeline of periods, the index of the current one, and the
 * collector fed on the player's handler.
 */
public final class PlayerImpl implements PlayerApi {
    public final Handler handler;
    public final Collector collector = new Collector(this);
    public final List<Period> timeline = new ArrayList<>();
    public int currentPeriodIndex;

    public PlayerImpl(Handler handler) {
        this.handler = handler;
    }

    public List<Period> getTimeline() {
        return timeline;
    }

    @Override
    public void getCurrentPeriod(Period period) {
        period.uid = timeline.isEmpty() ? null : timeline.get(currentPeriodIndex).uid;
    }
}
