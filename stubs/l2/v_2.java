// Stand-in for media3's DefaultMediaSourceFactory; every item plays as a progressive source here.
package l2;

import r1.u_2;

import t2.m_2;

public final class v_2 implements g0_2 {

    public final u_2 dataSourceFactory;
    public final m_2 extractorsFactory;

    public v_2(u_2 dataSourceFactory, m_2 extractorsFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public a_2 d(l1.g0_2 mediaItem) {
        return new c1_2(mediaItem, dataSourceFactory, extractorsFactory);
    }
}
