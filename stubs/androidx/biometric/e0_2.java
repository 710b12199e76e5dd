// Stand-in for AndroidX's FingerprintDialogFragment: a help message that resets to the prompt after a delay.
package androidx.biometric;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.activity.i;

public final class e0_2 {
    public final Handler x0 = new Handler(Looper.getMainLooper());
    public final i y0;
    public final TextView D0;

    public e0_2(TextView helpView, CharSequence prompt) {
        this.D0 = helpView;
        this.y0 = new i(() -> helpView.setText(prompt));
    }
}
