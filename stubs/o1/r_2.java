// Stand-in for media3's CacheDataSource.Factory.
package o1;

import r1.u_2;

import s1.s_2;

public final class r_2 implements u_2 {

    public s_2 m;
    /** Reads cached data. */
    public u_2 n;
    /** Fetches what the cache lacks. */
    public u_2 o;
    public boolean i;
    public int l;
}
