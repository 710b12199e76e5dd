package player;

import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/** The playback engine as its wiring sees it: the looper it runs on and its listeners, told in order. */
public final class PlayerEngine {
    public final Looper looper;
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public PlayerEngine(Looper looper) {
        this.looper = looper;
    }
}
