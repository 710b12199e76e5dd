// Stand-in for EmojiCompat's background loader arguments: the context the font config is made from.
package androidx.biometric;

import android.content.Context;

public final class s_2 {
    public final Context a;

    public s_2(Context context) {
        this.a = context;
    }
}
