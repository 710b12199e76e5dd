// Stand-in for media3's NoOpCacheEvictor (the cache never evicts).
package s1;

public final class p_2 {
}
