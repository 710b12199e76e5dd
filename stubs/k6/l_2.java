// Stand-in for Glide's image header reader.
package k6;

import java.io.IOException;

public interface l_2 {
    int readUnsignedShort() throws IOException;

    short readByte() throws IOException;

    int readFully(int length, byte[] buffer) throws IOException;

    long skip(long count) throws IOException;
}
