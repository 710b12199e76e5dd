package stats;

import android.content.Context;

import java.util.Map;

import playback.HandlerFactory;

/** Bandwidth estimate and its samples, reset when the network type changes (ActionRunnable default). */
public final class StatsTracker {
    public static final long DEFAULT_ESTIMATE = 1_000_000;

    public final Context context;
    public final Map<Integer, Long> initialEstimates;
    public final HandlerFactory clock;
    public final boolean resetOnChange;
    public final SampleWindow samples = new SampleWindow();
    public final SampleListener listener;
    public int networkType;
    public String countryCode;
    public long estimate;
    public long lastReportedEstimate;
    public int activeCount;
    public long sampleStartMs;
    public long sampleBytes;
    public long totalBytes;
    public long totalElapsedMs;

    public StatsTracker(Context context, Map<Integer, Long> initialEstimates, HandlerFactory clock, boolean resetOnChange, SampleListener listener) {
        this.context = context;
        this.initialEstimates = initialEstimates;
        this.clock = clock;
        this.resetOnChange = resetOnChange;
        this.listener = listener;
    }

    /** The starting estimate for a network type, else for type 0, else the default. */
    public long initialEstimate(int networkType) {
        Long value = initialEstimates.get(networkType);
        if (value == null) value = initialEstimates.get(0);
        return value == null ? DEFAULT_ESTIMATE : value;
    }

    /** Tells the listener of a sample unless nothing was measured and the estimate is unchanged. */
    public void report(long bytes, long bitrateEstimate, int elapsedMs) {
        if (elapsedMs == 0 && bytes == 0 && bitrateEstimate == lastReportedEstimate) return;
        lastReportedEstimate = bitrateEstimate;
        if (listener != null) listener.onSample(elapsedMs, bytes, bitrateEstimate);
    }

    public interface SampleListener {
        void onSample(int elapsedMs, long bytes, long bitrateEstimate);
    }
}
