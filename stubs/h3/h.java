// Stand-in for media3's Id3Decoder (minified): splits an ID3v2 tag into its frames (id, body).
package h3;

import g.w_2;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import l1.k0_2;

public final class h {
    private final w_2 predicate;

    public h(w_2 predicate) {
        this.predicate = predicate;
    }

    /** Decodes the first size bytes of data; null when they do not start with an ID3 header. */
    public k0_2 F(int size, byte[] data) {
        if (size < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') return null;
        int major = data[3];
        int idLength = major == 2 ? 3 : 4;
        int headerLength = major == 2 ? 6 : 10;
        List<Object> frames = new ArrayList<>();
        int position = 10;
        while (position + headerLength <= size && data[position] != 0) {
            String id = new String(data, position, idLength);
            int frameSize = 0;
            for (int k = 0; k < idLength; k++) {
                int b = data[position + idLength + k] & 0xFF;
                frameSize = major == 4 ? frameSize << 7 | (b & 0x7F) : frameSize << 8 | b;
            }
            int start = position + headerLength;
            int end = Math.min(size, start + frameSize);
            if (predicate == null || predicate.a(major, id)) {
                frames.add(new AbstractMap.SimpleEntry<>(id, Arrays.copyOfRange(data, start, end)));
            }
            position = end;
        }
        return new k0_2(frames);
    }
}
