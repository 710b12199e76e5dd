package media;

/** A media task whose work checks canceled and stops. */
public final class MediaTask {
    public volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }
}
