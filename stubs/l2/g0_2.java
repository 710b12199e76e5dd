// Stand-in for media3's MediaSource.Factory.
package l2;

public interface g0_2 {

    /** A source playing the item. */
    a_2 d(l1.g0_2 mediaItem);
}
