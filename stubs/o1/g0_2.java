// Stand-in for media3's Util.
package o1;

public final class g0_2 {

    /** Milliseconds to microseconds; the unset (-9223372036854775807) and end-of-source markers pass through. */
    public static long S(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
