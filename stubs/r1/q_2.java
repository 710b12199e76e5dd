// Stand-in for media3's FileDataSource.Factory (reads cached spans from disk).
package r1;

public final class q_2 implements u_2 {
}
