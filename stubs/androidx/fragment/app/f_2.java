// Stand-in for AndroidX's AnimationInfo (an animation special effect).
package androidx.fragment.app;

public final class f_2 extends g_2 {
}
