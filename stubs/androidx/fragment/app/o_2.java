// Stand-in for AndroidX's DialogFragment: shows its view in its dialog.
package androidx.fragment.app;

import android.app.Dialog;

public class o_2 extends y_2 {
    /** Shows as a dialog. */
    public boolean o0 = true;
    public Dialog s0;
}
