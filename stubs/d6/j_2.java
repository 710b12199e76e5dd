// Stand-in for an image component built from its two parts.
package d6;

import android.support.v4.media.session.q_2;

public final class j_2 {
    public final c.a_2 first;
    public final q_2 second;

    public j_2(c.a_2 first, q_2 second) {
        this.first = first;
        this.second = second;
    }
}
