// Stand-in for media3's SequenceableLoader (minified).
package l2;

public interface k1_2 {
}
