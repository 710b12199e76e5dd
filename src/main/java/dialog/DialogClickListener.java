package dialog;

import android.content.DialogInterface;

import upgrade.Upgrader;

/** The upgrade dialog's cancel (type 3): stops the download and closes the dialog. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final Upgrader upgrader;

    public DialogClickListener(Upgrader upgrader, int type) {
        this.upgrader = upgrader;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        upgrader.cancelled = true;
        dialog.dismiss();
    }
}
