// Stand-in for media3's DataSource.Factory.
package r1;

public interface u_2 {
}
