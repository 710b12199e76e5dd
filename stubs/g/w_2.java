// Stand-in for media3's ID3 frame predicate (minified): which frames the decoder keeps.
package g;

public interface w_2 {
    boolean a(int majorVersion, String frameId);
}
