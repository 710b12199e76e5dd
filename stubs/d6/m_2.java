// Stand-in for the holder of the two parts an image component is created from.
package d6;

public final class m_2 {
    public Object l;
    public Object m_3;

    public m_2(Object l, Object m_3) {
        this.l = l;
        this.m_3 = m_3;
    }
}
