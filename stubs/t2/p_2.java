// Stand-in for media3's ExtractorInput (minified), over a byte array: reads are not used here, only the peek position.
package t2;

import java.io.EOFException;

public final class p_2 {
    public final byte[] data;
    public int peekPosition;

    public p_2(byte[] data) {
        this.data = data;
    }

    /** Peeks length bytes into target at offset; throws EOFException (undeclared, as the library does) at the end. */
    public void d(int offset, int length, byte[] target) {
        if (peekPosition + length > data.length) p_2.<RuntimeException>raise(new EOFException());
        System.arraycopy(data, peekPosition, target, offset, length);
        peekPosition += length;
    }

    /** Resets the peek position to the read position (the start here). */
    public void x() {
        peekPosition = 0;
    }

    /** Advances the peek position. */
    public void s(int length) {
        peekPosition += length;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void raise(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
