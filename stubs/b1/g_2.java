// Stand-in for a text-view helper DelegatingCallback type 7 holds; no member is called.
package b1;

import android.widget.TextView;

public final class g_2 {
    public final TextView textView;

    public g_2(TextView textView) {
        this.textView = textView;
    }
}
