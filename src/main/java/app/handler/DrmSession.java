package app.handler;

import app.dispatch.DelegatingCallback;

import listener.ListenerHub;

import lists.ResultBox;

import provision.Tracker;

/**
 * One DRM session. state: 0 released, 1 error, 2 opening, 3 opened, 4 opened with keys. Provisioning
 * and key responses come back through MessageHandler type 0.
 */
public final class DrmSession {

    /** The device's DRM. */
    public interface Drm {
        byte[] openSession() throws Exception;
        void provideProvisionResponse(byte[] response) throws Exception;
        Object getKeyRequest(byte[] sessionId) throws Exception;
        byte[] provideKeyResponse(byte[] sessionId, byte[] response) throws Exception;
    }

    public final Drm drm;
    public final Tracker provisioning;
    public final ListenerHub listeners = new ListenerHub();
    public final Object lock = new Object();
    public int state = 2;
    public byte[] sessionId;
    public byte[] keySetId;
    public Object provisionRequest;
    public Object keyRequest;
    public DelegatingCallback pendingCallback;
    public Throwable error;

    public DrmSession(Drm drm, Tracker provisioning) {
        this.drm = drm;
        this.provisioning = provisioning;
    }

    public boolean isOpen() {
        return state == 3 || state == 4;
    }

    /** Opens the session on the device unless it is open; false when that fails. */
    public boolean tryOpen() {
        if (isOpen()) return true;
        try {
            sessionId = drm.openSession();
            state = 3;
            return true;
        } catch (Exception e) {
            onKeyError(e, true);
            return false;
        }
    }

    /** Asks the device for a key request; the licence server's answer arrives as message 2. */
    public void requestLicense(boolean allowRetry) {
        try {
            Object request = drm.getKeyRequest(sessionId);
            synchronized (lock) {
                pendingCallback = new DelegatingCallback(new ResultBox(), 0);
            }
            keyRequest = request;
        } catch (Exception e) {
            onKeyError(e, true);
        }
    }

    public void onKeyError(Throwable e, boolean thrownByExchange) {
        error = e;
        if (state != 4) state = 1;
    }

    /** A released session must not take DRM events. */
    public void checkState() {
        if (state == 0) throw new IllegalStateException("released");
    }
}
