// Stand-in for media3's ConcatenatingMediaSource2.MediaSourceHolder: a child with its index and placeholder duration.
package l2;

public final class q_2 {

    public final a_2 mediaSource;
    public final int index;
    public final long durationUs;

    public q_2(a_2 mediaSource, int index, long durationUs) {
        this.mediaSource = mediaSource;
        this.index = index;
        this.durationUs = durationUs;
    }
}
