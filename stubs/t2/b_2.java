// Stand-in for media3's MPEG audio header utility (minified).
package t2;

public final class b_2 {
    private static final int[] SAMPLE_RATES = {44100, 48000, 32000};
    private static final int[][] BITRATES_KBPS = {
            {32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448}, // MPEG-1 layer I
            {32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384}, // MPEG-1 layer II
            {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320}, // MPEG-1 layer III
            {32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256}, // MPEG-2 layer I
            {8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}}; // MPEG-2 layers II and III

    /** Frame size in bytes for an MPEG audio frame header, or -1 when the header is not valid. */
    public static int j(int header) {
        if ((header & 0xFFE00000) != 0xFFE00000) return -1;
        int version = (header >>> 19) & 3;
        int layer = (header >>> 17) & 3;
        int bitrateIndex = (header >>> 12) & 15;
        int rateIndex = (header >>> 10) & 3;
        if (version == 1 || layer == 0 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) return -1;
        boolean mpeg1 = version == 3;
        int sampleRate = SAMPLE_RATES[rateIndex] / (mpeg1 ? 1 : version == 2 ? 2 : 4);
        int padding = (header >>> 9) & 1;
        int table = mpeg1 ? 3 - layer : layer == 3 ? 3 : 4;
        int bitrate = BITRATES_KBPS[table][bitrateIndex - 1] * 1000;
        if (layer == 3) return (12 * bitrate / sampleRate + padding) * 4;
        return (mpeg1 || layer == 2 ? 144 : 72) * bitrate / sampleRate + padding;
    }
}
