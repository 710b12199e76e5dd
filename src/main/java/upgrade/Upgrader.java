package upgrade;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

import app.handler.MessageHandler;

/** One app update: where it comes from and goes, its progress and its dialog. */
public final class Upgrader {
    public String url;
    public String dir;
    public volatile boolean cancelled;
    public volatile int progress;
    public MessageHandler handler;
    public Context context;
    public ProgressBar progressBar;
    public AlertDialog dialog;
}
