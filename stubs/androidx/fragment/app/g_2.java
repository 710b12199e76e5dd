// Stand-in for AndroidX's SpecialEffectsInfo: one effect of a fragment operation, completed once.
package androidx.fragment.app;

public class g_2 {
    public boolean completed;

    /** Completes the effect. */
    public void e() {
        completed = true;
    }
}
