// Stand-in for media3's DefaultExtractorsFactory.
package t2;

public final class m_2 {

    /** TS extractor flags. */
    public int i;
    /** Bytes a TS extractor searches for timestamps. */
    public int m;
}
