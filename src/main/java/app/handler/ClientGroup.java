package app.handler;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The DRM sessions of one player, the acquires still waiting to run, and the player's handler they
 * run on.
 */
public final class ClientGroup {
    public final Handler handler;
    public final ArrayList<DrmSession> sessions = new ArrayList<>();
    public final HashSet<CancelableTask> tasks = new HashSet<>();

    public ClientGroup(Handler handler) {
        this.handler = handler;
    }
}
