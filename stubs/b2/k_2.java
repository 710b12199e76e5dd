// Stand-in for media3's MergingMediaPeriod (minified): its callback (A), children still preparing (B), merged groups (C), children (D).
package b2;

import l2.k1_2;
import l2.u1_2;

public class k_2 implements k1_2 {
    public final Callback A;
    public int B;
    public u1_2 C;
    public final q_2[] D;

    public k_2(Callback callback, q_2... children) {
        A = callback;
        D = children;
        B = children.length;
    }

    /** media3's MediaPeriod.Callback: k asks to go on loading, m reports the period prepared. */
    public interface Callback {
        void k(k_2 period);

        void m(k_2 period);
    }
}
