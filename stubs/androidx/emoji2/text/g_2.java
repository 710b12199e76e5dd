// Stand-in for EmojiCompat's Config: holds the metadata loader.
package androidx.emoji2.text;

public final class g_2 {
    public final k_2 b;

    public g_2(k_2 loader) {
        this.b = loader;
    }
}
