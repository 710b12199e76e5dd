package util;

/** Told on its own thread that an audio track has been released. */
public interface ReleaseListener {
    void onReleased();
}
