/*
 * Routes messages on one Android Handler to one of several behaviors chosen by the integer type
 * given at construction, casting the stored target to the object that behavior works on. Types 0
 * and 1 drive DRM sessions: type 0 handles provisioning and key responses, and type 1 refreshes
 * the license of a session found by id. Type 5 feeds input buffers and parameters to a media codec
 * and records any failure in the wrapper's shared error reference instead of throwing it. Types 2
 * and 3 update the account and login screens, type 4 hands a message to an object held through a
 * weak reference, and type 6 runs the home screen's startup or exit. Any other type, including the
 * 7 that type 6 gives to the handler it builds for an Upgrader, shows download progress or
 * launches the installer for the downloaded package.
 */
package app.handler;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cms.ui.activity.AccountActivity;
import com.cms.ui.activity.LoginActivity;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.ywmedia.YDP;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import tv.kuaidou.iptv.v2.mobile.R;

import account.AccountState;
import caller.CallerInfo;
import callback.EmptyCallback;
import codec.CodecWrapper;
import codec.PendingBuffer;
import config.LiveConfig;
import config.LiveConfigs;
import config.VodConfig;
import config.VodConfigs;
import config.WallConfig;
import config.WallConfigs;
import dialog.DialogClickListener;
import app.dispatch.DelegatingCallback;
import event.Task;
import home.HomeCallback;
import listener.ListenerHub;
import lists.ResultBox;
import provision.Tracker;
import update.UpgradeThread;
import upgrade.Upgrader;
import android.support.v4.media.session.j_2;
import android.support.v4.media.session.l_2;

/**
 * Handler shared by several owners; {@code type} selects how {@code target} and each message are treated.
 */
public final class MessageHandler extends Handler {

    /**
     * Selects the branch of handleMessage and never changes, so one handler serves one behavior
     * for its whole life.
     */
    public final int type;
    /**
     * Each branch casts this to the type it expects, for example CodecWrapper for type 5 and
     * Upgrader for type 7. If a target is paired with the wrong type, the cast fails with
     * ClassCastException when the first message arrives.
     */
    public final Object target;

    /**
     * Uses the Handler constructor without a looper, which binds to the calling thread's Looper,
     * so the calling thread must have one. Type 6 builds the Upgrader's handler this way.
     */
    public MessageHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Binds to the given looper, so messages run on that looper's thread whichever thread creates
     * the handler.
     */
    public MessageHandler(Object target, Looper looper, int type) {
        super(looper);
        this.type = type;
        this.target = target;
    }

    /**
     * Runs codec work posted as messages: what 1 queues a plain input buffer, 2 queues a secure
     * one with crypto info, 3 opens the wrapper's condition, and 4 applies a parameter Bundle.
     * Codec exceptions are not rethrown; they are stored in pendingError, where another thread can
     * pick them up.
     */
    private void handleCodecMessage(Message msg) {
        CodecWrapper wrapper = (CodecWrapper) this.target;
        int what = msg.what;
        PendingBuffer buffer = null;
        if (what != 1) {
            if (what == 2) {
                buffer = (PendingBuffer) msg.obj;
                int index = buffer.index;
                MediaCodec.CryptoInfo cryptoInfo = buffer.cryptoInfo;
                long presentationTimeUs = buffer.presentationTimeUs;
                int flags = buffer.flags;
                try {
                    // Secure queueing is serialized across all wrappers through the static
                    // QUEUE_LOCK, while the plain path under what 1 takes no lock.
                    synchronized (CodecWrapper.QUEUE_LOCK) {
                        wrapper.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                    }
                } catch (RuntimeException e) {
                    // The loop ends once the compare-and-set succeeds or an error is already
                    // present, so a later failure never replaces an earlier one.
                    AtomicReference pendingError = wrapper.pendingError;
                    // Keep only the first error.
                    while (!pendingError.compareAndSet(null, e) && pendingError.get() == null) {}
                }
            } else if (what == 3) {
                // The handler runs messages in the order they were posted, so opening the
                // condition here means every message posted before this one has already been
                // handled.
                wrapper.condition.open();
            } else if (what != 4) {
                // An unknown code is recorded as an error rather than ignored; for example, what 9
                // stores an IllegalStateException with the message "9".
                AtomicReference pendingError = wrapper.pendingError;
                IllegalStateException e = new IllegalStateException(String.valueOf(msg.what));
                while (!pendingError.compareAndSet(null, e) && pendingError.get() == null) {}
            } else {
                // what 4 carries a Bundle rather than a PendingBuffer, so buffer stays null and
                // nothing is returned to the pool.
                Bundle bundle = (Bundle) msg.obj;
                try {
                    wrapper.codec.setParameters(bundle);
                } catch (RuntimeException e) {
                    AtomicReference pendingError = wrapper.pendingError;
                    while (!pendingError.compareAndSet(null, e) && pendingError.get() == null) {}
                }
            }
        } else {
            // The plain path passes the size stored in the buffer, while the secure path passes
            // CryptoInfo, and queueSecureInputBuffer takes no separate size.
            buffer = (PendingBuffer) msg.obj;
            int index = buffer.index;
            int size = buffer.size;
            long presentationTimeUs = buffer.presentationTimeUs;
            int flags = buffer.flags;
            try {
                wrapper.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
            } catch (RuntimeException e) {
                AtomicReference pendingError = wrapper.pendingError;
                while (!pendingError.compareAndSet(null, e) && pendingError.get() == null) {}
            }
        }
        // Buffers from what 1 and 2 go back to the static pool even when queueing failed, so they
        // can be reused. The pool is shared, so each add is synchronized.
        if (buffer != null) {
            synchronized (CodecWrapper.PARAMS_POOL) {
                CodecWrapper.PARAMS_POOL.add(buffer);
            }
        }
    }

    @Override
    public final void handleMessage(Message message) {
        // Every branch assumes message.obj and target are of the types cast below; no branch
        // checks them first.
        switch (this.type) {
            case 0: {
                // Both DRM messages carry a Pair of the request object and its response, which may
                // be an Exception, so obj must not be null for type 0.
                Pair pair = (Pair) message.obj;
                Object request = pair.first;
                Object response = pair.second;
                int what = message.what;
                if (what == 1) {
                    DrmSession session = (DrmSession) this.target;
                    Tracker tracker = session.provisioning;
                    // Stale replies are dropped. A response counts only if its request is, by
                    // identity, the one the session still waits on, and the session is in state 2
                    // or open.
                    if (request == session.provisionRequest && (session.state == 2 || session.isOpen())) {
                        // Cleared before handling, so a repeated delivery of the same reply fails
                        // the identity check above.
                        session.provisionRequest = null;
                        if (response instanceof Exception) {
                            tracker.onProvisionError((Exception) response, false);
                        } else {
                            try {
                                // If this throws, the error goes to the tracker with the flag true
                                // and the method returns, leaving pendingSessions untouched.
                                session.drm.provideProvisionResponse(((ResponseData) response).data);
                            } catch (Exception e) {
                                tracker.onProvisionError(e, true);
                                return;
                            }
                            // The loop iterates a snapshot copied before the clear, so changes
                            // that tryOpen or requestLicense make to pendingSessions cannot
                            // disturb it. Each session that opens then requests a license with
                            // true.
                            tracker.provisioningSession = null;
                            HashSet pending = tracker.pendingSessions;
                            ImmutableList sessions = ImmutableList.copyOf(pending);
                            pending.clear();
                            UnmodifiableListIterator iterator = sessions.listIterator(0);
                            while (iterator.hasNext()) {
                                DrmSession next = (DrmSession) iterator.next();
                                if (next.tryOpen()) {
                                    next.requestLicense(true);
                                }
                            }
                        }
                    }
                } else if (what == 2) {
                    DrmSession session = (DrmSession) this.target;
                    // Uses the same identity check as provisioning, but here the session must be
                    // open.
                    if (request == session.keyRequest && session.isOpen()) {
                        session.keyRequest = null;
                        Task task;
                        // Under the session lock, this completes the pending callback's result box
                        // and clears the field, so the box is completed only once. getClass()
                        // throws NullPointerException if pendingCallback is already null.
                        synchronized (session.lock) {
                            DelegatingCallback callback = session.pendingCallback;
                            callback.getClass();
                            // The Task is built inside the lock, but listeners receive it only
                            // after a key response is accepted.
                            task = new Task(3);
                            ((ResultBox) callback.target).complete();
                            session.pendingCallback = null;
                        }
                        // A NoSuchMethodError counts as a key failure, whether it arrives as the
                        // response or is thrown by provideKeyResponse below.
                        if ((response instanceof Exception) || (response instanceof NoSuchMethodError)) {
                            session.onKeyError((Throwable) response, false);
                        } else {
                            try {
                                byte[] data = ((ResponseData) response).data;
                                byte[] keySetId = session.drm.provideKeyResponse(session.sessionId, data);
                                // The session's keySetId is replaced only when it already holds
                                // one and the response returned a non-empty id; otherwise it keeps
                                // its old value.
                                if (session.keySetId != null && keySetId != null && keySetId.length != 0) {
                                    session.keySetId = keySetId;
                                }
                                // State 4 is set before listeners are notified, and type 1 checks
                                // for this same state before requesting a license again.
                                session.state = 4;
                                ListenerHub hub = session.listeners;
                                Set listenerSet;
                                // Only the reference to the listener set is read under the hub
                                // lock; the loop over it runs outside the lock.
                                synchronized (hub.lock) {
                                    listenerSet = hub.set;
                                }
                                for (Listener listener : (Set<Listener>) listenerSet) {
                                    listener.dispatch(task);
                                }
                            } catch (Exception e) {
                                session.onKeyError(e, true);
                            } catch (NoSuchMethodError e) {
                                session.onKeyError(e, true);
                            }
                        }
                    }
                }
                return;
            }
            // Finds the first session in the group whose id matches message.obj by content, using
            // Arrays.equals. A null id does nothing.
            case 1: {
                byte[] sessionId = (byte[]) message.obj;
                if (sessionId != null) {
                    Iterator iterator = ((ClientGroup) this.target).sessions.iterator();
                    while (iterator.hasNext()) {
                        DrmSession session = (DrmSession) iterator.next();
                        // checkState runs on every session visited up to and including the match,
                        // not only on the matching one.
                        session.checkState();
                        if (Arrays.equals(session.sessionId, sessionId)) {
                            // Only what 2 on a session in state 4 requests the license again, with
                            // false. Any other match ends the search with no action.
                            if (message.what == 2 && session.state == 4) {
                                session.requestLicense(false);
                            }
                            return;
                        }
                    }
                }
                return;
            }
            // Shows the logout and unbind buttons; the message's contents are ignored.
            case 2: {
                AccountActivity account = (AccountActivity) this.target;
                account.binding.btnLogout.setVisibility(View.VISIBLE);
                account.binding.btnUnBind.setVisibility(View.VISIBLE);
                return;
            }
            case 3: {
                // Shows the list and series views and hides the progress bar before any error text
                // is set.
                LoginActivity login = (LoginActivity) this.target;
                HomeActivity homeActivity = LoginActivity.homeActivity;
                ((RecyclerView) login.binding.channelList).setVisibility(View.VISIBLE);
                ((EditText) login.binding.series).setVisibility(View.VISIBLE);
                ((ProgressBar) login.binding.playerView).setVisibility(View.GONE);
                AccountState state = AccountState.instance;
                int status = state.status;
                // A status of zero or more leaves the overlay text as it was.
                if (status < 0) {
                    TextView textView = (TextView) login.binding.overlay;
                    // The raw code is set first. The chain below overwrites it for the listed
                    // codes with the matching error string, a space and the code; for example, -5
                    // becomes the error_5 text followed by " -5". Any negative code not listed
                    // keeps just the number.
                    textView.setText(String.valueOf(status));
                    if (status == -6) {
                        ((TextView) login.binding.overlay).setText(App.instance.getResources().getText(R.string.error_6) + " " + String.valueOf(status));
                    } else if (status == -5) {
                        ((TextView) login.binding.overlay).setText(App.instance.getResources().getText(R.string.error_5) + " " + String.valueOf(status));
                    } else if (status == -4) {
                        ((TextView) login.binding.overlay).setText(App.instance.getResources().getText(R.string.error_4) + " " + String.valueOf(status));
                    } else if (status == -3) {
                        ((TextView) login.binding.overlay).setText(App.instance.getResources().getText(R.string.error_3) + " " + String.valueOf(status));
                    } else if (status == -2) {
                        ((TextView) login.binding.overlay).setText(App.instance.getResources().getText(R.string.error_2) + " " + String.valueOf(status));
                    } else if (status == -9999) {
                        ((TextView) login.binding.overlay).setText(App.instance.getResources().getText(R.string.error_9999) + " " + String.valueOf(status));
                    } else if (status == -9998) {
                        ((TextView) login.binding.overlay).setText(App.instance.getResources().getText(R.string.error_9998) + " " + String.valueOf(status));
                    } else if (status == -9997) {
                        ((TextView) login.binding.overlay).setText(App.instance.getResources().getText(R.string.error_9997) + " " + String.valueOf(status));
                    } else if (status == -9996) {
                        ((TextView) login.binding.overlay).setText(App.instance.getResources().getText(R.string.error_9996) + " " + String.valueOf(status));
                    } else if (status == -15) {
                        ((TextView) login.binding.overlay).setText(App.instance.getResources().getText(R.string.error_15) + " " + String.valueOf(status));
                    } else if (status == -14) {
                        ((TextView) login.binding.overlay).setText(App.instance.getResources().getText(R.string.error_14) + " " + String.valueOf(status));
                    } else if (status == -13) {
                        ((TextView) login.binding.overlay).setText(App.instance.getResources().getText(R.string.error_13) + " " + String.valueOf(status));
                    } else if (status == -12) {
                        ((TextView) login.binding.overlay).setText(App.instance.getResources().getText(R.string.error_12) + " " + String.valueOf(status));
                    } else if (status == -11) {
                        ((TextView) login.binding.overlay).setText(App.instance.getResources().getText(R.string.error_11) + " " + String.valueOf(status));
                    } else if (status == -10) {
                        ((TextView) login.binding.overlay).setText(App.instance.getResources().getText(R.string.error_10) + " " + String.valueOf(status));
                    } else if (status == -9) {
                        ((TextView) login.binding.overlay).setText(App.instance.getResources().getText(R.string.error_9) + " " + String.valueOf(status));
                    } else if (status == -8) {
                        ((TextView) login.binding.overlay).setText(App.instance.getResources().getText(R.string.error_8) + " " + String.valueOf(status));
                    } else if (status == -19998) {
                        ((TextView) login.binding.overlay).setText(App.instance.getResources().getText(R.string.error_19998) + " " + String.valueOf(status));
                    } else if (status == -19997) {
                        ((TextView) login.binding.overlay).setText(App.instance.getResources().getText(R.string.error_19997) + " " + String.valueOf(status));
                    } else {
                        ((TextView) login.binding.overlay).setText(String.valueOf(status));
                    }
                }
                return;
            }
            // Acts only on what 1. The three values are read together under the target's lock b,
            // so they come from one consistent moment.
            case 4:
                if (message.what == 1) {
                    l_2 session;
                    j_2 callback;
                    MessageHandler handler;
                    synchronized (((j_2) this.target).b) {
                        session = (l_2) ((WeakReference) ((j_2) this.target).d_2).get();
                        callback = (j_2) this.target;
                        handler = (MessageHandler) callback.e;
                    }
                    // Goes on only if the weak reference still holds an object, the identity check
                    // against the target passes, and a handler is set; otherwise the message is
                    // dropped.
                    if (session != null && callback == session.b() && handler != null) {
                        // The second call to f, with null, runs only if i returns normally; an
                        // exception from i skips it.
                        session.f((CallerInfo) message.obj);
                        callback.i(session, handler);
                        session.f(null);
                    }
                }
                return;
            // Delegates to handleCodecMessage, whose what codes have their own meanings, unrelated
            // to the other types.
            case 5:
                handleCodecMessage(message);
                return;
            case 6: {
                int what = message.what;
                // what -1 exits, what 0 starts up, and any other code is ignored.
                if (what != -1) {
                    if (what == 0) {
                        YDP.instance.start2(17173);
                        HomeActivity home = (HomeActivity) this.target;
                        // Records the current screen orientation on the activity at startup.
                        home.orientation = home.getResources().getConfiguration().orientation;
                        VodConfig vodConfig = VodConfigs.instance;
                        vodConfig.getClass();
                        AccountState state = AccountState.instance;
                        // The VOD config takes its URL from the account state and is loaded with a
                        // HomeCallback tied to this activity.
                        vodConfig.config = Config.create(0, state.configUrl, "");
                        vodConfig.load(new HomeCallback(home, 0));
                        LiveConfig liveConfig = LiveConfigs.instance;
                        liveConfig.getClass();
                        liveConfig.setConfig(Config.live());
                        // The live config is always set but loaded only if it is not loaded yet,
                        // so a repeated startup does not reload it. The wall config is only set,
                        // never loaded here.
                        if (!liveConfig.loaded) liveConfig.load(new EmptyCallback(18));
                        WallConfig wallConfig = WallConfigs.instance;
                        wallConfig.getClass();
                        wallConfig.setConfig(Config.wall());
                        Upgrader upgrader = new Upgrader();
                        upgrader.url = "";
                        upgrader.dir = "";
                        upgrader.cancelled = false;
                        // This type 7 handler is served by the default branch below, with this
                        // Upgrader as its target, and it binds to the calling thread's looper.
                        upgrader.handler = new MessageHandler(upgrader, 7);
                        upgrader.context = home;
                        String updateUrl = state.updateUrl;
                        // An empty updateUrl means no update, so no dialog is shown and no
                        // download thread starts.
                        if (updateUrl.length() > 0) {
                            upgrader.url = updateUrl;
                            AlertDialog.Builder builder = new AlertDialog.Builder(home);
                            builder.setTitle(R.string.update_version);
                            View view = LayoutInflater.from(home).inflate(R.layout.dialog_upgrade_progress, null);
                            upgrader.progressBar = view.findViewById(R.id.upgrade_progressBar);
                            ((TextView) view.findViewById(R.id.upgrade_description)).setText("");
                            builder.setView(view);
                            // The cancel button's listener gets the upgrader. progressBar is
                            // assigned before the dialog is shown and before the download thread
                            // starts, since progress messages write to it.
                            builder.setNegativeButton(R.string.upgrade_cancel, new DialogClickListener(upgrader, 3));
                            (upgrader.dialog = builder.create()).show();
                            new UpgradeThread(upgrader).start();
                        }
                    }
                } else {
                    ((HomeActivity) this.target).finish();
                    // killProcess on the process's own pid ends the process, so System.exit is
                    // normally not reached.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
                return;
            }
            // Serves type 7 and any other type not matched above, and expects an Upgrader target.
            // what 1 shows progress, what 2 installs, and other codes are ignored.
            default: {
                Upgrader upgrader = (Upgrader) this.target;
                int what = message.what;
                if (what != 1) {
                    if (what == 2) {
                        Context context = upgrader.context;
                        // The package is expected as tv.apk inside upgrader.dir. If the file is
                        // missing, no install starts and nothing reports it.
                        File file = new File(upgrader.dir, "tv.apk");
                        if (file.exists()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The file is exposed through a content URI from FileProvider under
                            // this authority, and the read grant lets the installer open it.
                            // NEW_TASK lets startActivity work from the stored context even when
                            // it is not an activity.
                            Uri uri = FileProvider.getUriForFile(context, "tv.kuaidou.iptv.v2.mobile.provider", file);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(uri, "application/vnd.android.package-archive");
                            context.startActivity(intent);
                        }
                    }
                } else {
                    // Copies the progress value stored on the upgrader into the bar; the message
                    // itself carries no value.
                    upgrader.progressBar.setProgress(upgrader.progress);
                }
                return;
            }
        }
    }
}
