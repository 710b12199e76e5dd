// Stand-in for a media3 child media period (minified; the period is part of the engine): its track groups once prepared.
package b2;

import l2.u1_2;

public class q_2 {
    public u1_2 S;

    /** Fails unless the period is prepared (its track groups are known). */
    public void f() {
        if (S == null) throw new IllegalStateException("period not prepared");
    }
}
