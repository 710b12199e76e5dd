// Stand-in for media3's ConcatenatingMediaSource2: children played one after another as one item.
package l2;

import com.google.common.collect.ImmutableList;

public final class r_2 extends a_2 {

    public final l1.g0_2 mediaItem;
    public final ImmutableList<q_2> children;

    public r_2(l1.g0_2 mediaItem, ImmutableList<q_2> children) {
        this.mediaItem = mediaItem;
        this.children = children;
    }
}
