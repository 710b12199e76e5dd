package common;

import java.lang.ref.WeakReference;

/** Tells a listener, if it is still there, the network type its monitor sees now. */
public final class NetworkTask {
    public final WeakReference listenerRef;
    public final Monitor monitor;

    public NetworkTask(Object listener, Monitor monitor) {
        this.listenerRef = new WeakReference<>(listener);
        this.monitor = monitor;
    }

    /** Holds the network type last seen (0 unknown, 1 offline, 2 Wi-Fi, 3-5 mobile, 7 Ethernet, 8 other). */
    public static final class Monitor {
        private int networkType;

        public synchronized void update(int networkType) {
            this.networkType = networkType;
        }

        public synchronized int currentType() {
            return networkType;
        }
    }
}
