/*
 * Pairs a listener with the Handler that EventDispatcher passes along with its callback tasks.
 */
package app.handler;

import android.os.Handler;

public final class ListenerHolder {
    public Handler handler;
    public Object listener;
}
