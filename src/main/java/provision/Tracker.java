package provision;

import app.handler.DrmSession;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.HashSet;

/** The sessions waiting for the device to be provisioned, and the one provisioning it. */
public final class Tracker {
    public final HashSet<DrmSession> pendingSessions = new HashSet<>();
    public DrmSession provisioningSession;

    /** Provisioning failed: every waiting session gets the error. */
    public void onProvisionError(Exception e, boolean thrownByExchange) {
        provisioningSession = null;
        ImmutableList sessions = ImmutableList.copyOf(pendingSessions);
        pendingSessions.clear();
        UnmodifiableListIterator iterator = sessions.listIterator(0);
        while (iterator.hasNext()) {
            ((DrmSession) iterator.next()).onKeyError(e, thrownByExchange);
        }
    }
}
