// Stand-in for a media3 audio event runnable (minified); type 8 hands an audio sink error to the listener.
package x1;

import r2.j0;

public final class n_2 implements Runnable {
    private final j0 dispatcher;
    private final Exception error;
    private final int type;

    public n_2(j0 dispatcher, Exception error, int type) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 8:
                dispatcher.b.accept(error);
                break;
        }
    }
}
