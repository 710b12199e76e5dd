package codec;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Queues input to a codec from its own thread (MessageHandler type 5): what 1 input, 2 secure input,
 * 3 opens condition, 4 parameters. The first error a call throws is kept in pendingError.
 */
public final class CodecWrapper {

    /** The calls made on the device's codec. */
    public interface Codec {
        void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);
        void queueSecureInputBuffer(int index, int offset, MediaCodec.CryptoInfo cryptoInfo, long presentationTimeUs, int flags);
        void setParameters(Bundle params);
    }

    public static final Object QUEUE_LOCK = new Object();
    public static final ArrayDeque<PendingBuffer> PARAMS_POOL = new ArrayDeque<>();

    public final Codec codec;
    public final AtomicReference<RuntimeException> pendingError = new AtomicReference<>();
    public final ConditionVariable condition = new ConditionVariable();

    public CodecWrapper(Codec codec) {
        this.codec = codec;
    }
}
