/*
 * Runs one of several deferred actions chosen by taskType, with its inputs packed into two Object
 * slots and an int. Type 0 forwards a byte count to an EventListener. Type 1 hands an event code
 * and payload to a poster's target. Type 2 fetches, caches and parses a config, then posts the
 * outcome through App.post. Type 3 notifies a set of listener entries, and any other type forwards
 * a byte count through a ListenerBridge. Callers pick one of two constructors that differ only in
 * argument order.
 */
package app.handler;

import android.text.TextUtils;
import android.util.Pair;

import callback.ConfigCallback;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Config;

import config.CallbackRunnable;
import config.ConfigLoader;

import event.EventPoster;

import java.io.InterruptedIOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import player.ListenerBridge;

import source.PeriodId;

import storage.FileUtil;

import sync.ConfigLock;

import util.ListenerEntry;
import util.ListenerEvent;

public final class DispatchTask implements Runnable {

    public final int taskType;
    public final Object firstArg;
    public final Object secondArg;
    public final int intArg;

    /**
     * This constructor takes the int before the second object, and the one at the end of the class
     * takes it after. For example, EventDispatcher calls new DispatchTask(this, listener, value,
     * 0), which resolves to the other constructor.
     */
    public DispatchTask(Object firstArg, int intArg, Object secondArg, int taskType) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.intArg = intArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                EventDispatcher eventDispatcher = (EventDispatcher) firstArg;
                EventListener listener = (EventListener) secondArg;
                int value = intArg;
                listener.onBytesTransferred(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, value);
                break;
            case 1:
                EventPoster poster = (EventPoster) firstArg;
                int what = intArg;
                Object payload = secondArg;
                poster.target.onEvent(what, payload);
                break;
            case 2:
                ConfigLoader loader = (ConfigLoader) firstArg;
                int requestId = intArg;
                ConfigCallback callback = (ConfigCallback) secondArg;
                // Captures the config the loader holds before the load starts, so a later check
                // can tell whether the loader moved to a different config while the load ran.
                Config config = loader.config;
                try {
                    // waits until no other holder of the lock is inside
                    synchronized (ConfigLock.lock) {
                    }
                    String content = loader.fetch();
                    FileUtil.write(FileUtil.getCacheFile(), content);
                    loader.parse(config);
                    // Results are used only if no newer request has replaced this request's id. A
                    // stale load still writes the cache file and parses, but posts nothing.
                    if (loader.taskId.get() == requestId) {
                        // config.update() runs only when the loader's current config still equals
                        // the one captured at the start.
                        if (config.equals(loader.config)) {
                            config.update();
                        }
                        App.post(new ActionRunnable(config, 19));
                        App.post(new CallbackRunnable(0, callback));
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                    // canceled or interrupted loads are not reported
                    boolean canceled = "Canceled".equals(ex.getMessage())
                            || ex instanceof InterruptedException
                            || ex instanceof InterruptedIOException
                            || ex.getCause() instanceof InterruptedIOException;
                    if (!canceled && loader.taskId.get() == requestId) {
                        // With no URL set, the callback gets result code 1. Otherwise the callback
                        // and the exception go out in a PairTask of type 14.
                        if (TextUtils.isEmpty(config.getUrl())) {
                            App.post(new CallbackRunnable(1, callback));
                        } else {
                            App.post(new PairTask(callback, ex, 14));
                        }
                    }
                } finally {
                    // Only the current request calls finish, so a superseded load never finishes
                    // the loader on behalf of a newer one.
                    if (loader.taskId.get() == requestId) {
                        loader.finish();
                    }
                }
                break;
            case 3:
                CopyOnWriteArraySet entries = (CopyOnWriteArraySet)firstArg;
                int eventType = intArg;
                ListenerEvent event = (ListenerEvent)secondArg;
                // The set's iterator walks a snapshot, so entries added or removed while listeners
                // run do not disturb this loop.
                Iterator iterator = entries.iterator();
                while (iterator.hasNext()) {
                    ListenerEntry item = (ListenerEntry)iterator.next();
                    if (!item.released) {
                        // An eventType of -1 notifies the entry without recording a flag.
                        if (eventType != -1) {
                            item.flags.add(eventType);
                        }
                        item.pending = true;
                        event.invoke(item.listener);
                    }
                }
                break;
            default:
                // The pair carries an Integer and a PeriodId, which are passed ahead of the int to
                // the collector.
                ListenerBridge bridge = (ListenerBridge) firstArg;
                Pair pair = (Pair) secondArg;
                int intValue = intArg;
                bridge.owner.collector.onBytesTransferred((Integer) pair.first, (PeriodId) pair.second, intValue);
                break;
        }
    }

    public DispatchTask(Object firstArg, Object secondArg, int intArg, int taskType) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.intArg = intArg;
    }
}
