// Stand-in for media3's BaseMediaSource.
package l2;

public abstract class a_2 {
}
