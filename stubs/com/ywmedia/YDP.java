// Stand-in for the outside media engine (YDP): start2 only records that it runs and on which port.
package com.ywmedia;

public final class YDP {
    public static final YDP instance = new YDP();
    public volatile boolean started;
    public volatile int port;

    public void start2(int port) {
        this.port = port;
        this.started = true;
    }
}
