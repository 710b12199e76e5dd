// Stand-in for AndroidX's ProcessLifecycleOwner: resumed and started counters, pause/stop sent flags.
package androidx.lifecycle;

public final class d0_2 {
    /** Resumed activities. */
    public int l;
    /** Started activities. */
    public int i_2;
    public boolean m;
    public boolean n;
    public final u_2 p = new u_2();
}
