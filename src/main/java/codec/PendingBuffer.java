package codec;

import android.media.MediaCodec;

/** An input buffer waiting to be queued to the codec; reused through CodecWrapper.PARAMS_POOL. */
public final class PendingBuffer {
    public int index;
    public int size;
    public long presentationTimeUs;
    public int flags;
    public MediaCodec.CryptoInfo cryptoInfo;
}
