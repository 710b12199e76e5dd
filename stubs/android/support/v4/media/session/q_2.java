// Stand-in for the second part an image component (d6.j_2) is built from.
package android.support.v4.media.session;

public class q_2 {
}
