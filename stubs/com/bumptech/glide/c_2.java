// Stand-in for EmojiCompat's MetadataListReader: finds the font's "meta" table (the emoji metadata).
package com.bumptech.glide;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class c_2 {
    private c_2() {
    }

    public static ByteBuffer A(ByteBuffer font) throws IOException {
        ByteBuffer buffer = font.duplicate();
        // OpenType: version (4), table count (2), three more shorts, then 16-byte records of tag,
        // checksum, offset and length.
        int tables = buffer.getShort(4) & 0xFFFF;
        for (int index = 0; index < tables; index++) {
            int record = 12 + index * 16;
            if (buffer.getInt(record) == 0x6D657461) {
                int offset = buffer.getInt(record + 8);
                buffer.position(offset).limit(offset + buffer.getInt(record + 12));
                return buffer.slice();
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
