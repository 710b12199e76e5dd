package task;

import source.DataSpec;

/**
 * What a finished load read: its request and the bytes it got.
 */
public final class Task {
    public final DataSpec dataSpec;
    public final long bytesLoaded;

    public Task(DataSpec dataSpec, long bytesLoaded) {
        this.dataSpec = dataSpec;
        this.bytesLoaded = bytesLoaded;
    }
}
