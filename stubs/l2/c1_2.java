// Stand-in for media3's ProgressiveMediaSource: one item read through a data source and extractors.
package l2;

import r1.u_2;

import t2.m_2;

public final class c1_2 extends a_2 {

    public final l1.g0_2 mediaItem;
    public final u_2 dataSourceFactory;
    public final m_2 extractorsFactory;

    public c1_2(l1.g0_2 mediaItem, u_2 dataSourceFactory, m_2 extractorsFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }
}
