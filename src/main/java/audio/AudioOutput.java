package audio;

import java.util.concurrent.ExecutorService;

/** Shared state of the audio tracks being released in the background (EventTask 10). */
public final class AudioOutput {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
