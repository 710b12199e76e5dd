// Stand-in for media3's ParsableByteArray (minified): bytes read from a position (b) up to a limit (c).
package o1;

import java.util.Arrays;

public final class t_2 {
    public byte[] a;
    public int b;
    public int c;

    public t_2(int limit) {
        a = new byte[limit];
        c = limit;
    }

    /** Bytes left between position and limit. */
    public int a() {
        return c - b;
    }

    /** Grows the array to at least capacity, keeping its bytes. */
    public void c(int capacity) {
        if (capacity > a.length) a = Arrays.copyOf(a, capacity);
    }

    public void M(int limit) {
        c = limit;
    }

    public void N(int position) {
        b = position;
    }

    public void O(int count) {
        b += count;
    }

    /** Reads an unsigned big-endian 24-bit int. */
    public int D() {
        return (a[b++] & 0xFF) << 16 | (a[b++] & 0xFF) << 8 | (a[b++] & 0xFF);
    }

    /** Reads a big-endian 32-bit int. */
    public int i() {
        return D() << 8 | (a[b++] & 0xFF);
    }

    /** Reads a synchsafe int: four bytes of seven bits each. */
    public int z() {
        int value = 0;
        for (int k = 0; k < 4; k++) value = value << 7 | (a[b++] & 0x7F);
        return value;
    }
}
