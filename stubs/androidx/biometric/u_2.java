// Stand-in for a two-value holder: EmojiCompat's MetadataRepo (typeface, metadata) and ViewPager2's page command.
package androidx.biometric;

public final class u_2 {
    public final Object o;
    public final Object p;

    public u_2(Object o, Object p) {
        this.o = o;
        this.p = p;
    }
}
