// Stand-in for media3's SequenceableLoader.Callback (minified): a loader asks to go on loading.
package l2;

public interface j1_2 {
    void notifyDataChanged(k1_2 source);
}
