/*
 * Keeps one untyped target whose meaning depends on the method called. reportError treats it as an
 * o0_2 host and hands the exception to that host's U0 dispatcher. readId3Tag treats it as a t_2
 * scratch buffer and scans the input for consecutive tagged blocks. The no-argument constructor
 * supplies that buffer, built as t_2(10). The int constructor leaves the target null so a caller
 * can fill it later, as SubtitleStyles.cacheHolder does for the shared cache.
 */
package app.playback;

import android.os.Handler;

import g.w_2;

import h3.h;

import java.io.EOFException;

import l1.k0_2;

import o1.t_2;

import r2.j0;

import t2.p_2;

import x1.n_2;
import x1.o0_2;

/**
 * Holder whose target depends on the caller: an audio renderer, a scratch buffer
 * for ID3 peeking, or the shared media cache.
 */
public final class AudioSinkHolder {

    public Object target;

    public AudioSinkHolder(Object target) {
        this.target = target;
    }

    public AudioSinkHolder() {
        target = new t_2(10);
    }

    public AudioSinkHolder(int ignored) {
    }

    public void reportError(Exception e) {
        o1.b_2.h("MediaCodecAudioRenderer", "Audio sink error", e);
        o0_2 host = (o0_2) target;
        j0 eventDispatcher = host.U0;
        Handler handler = eventDispatcher.a;
        // The error is forwarded only when the dispatcher has a handler; otherwise it is only
        // logged.
        if (handler != null) handler.post(new n_2(eventDispatcher, e, 8));
    }

    public k0_2 readId3Tag(p_2 input, w_2 format, int maxSearchBytes) {
        t_2 scratch = (t_2) target;
        k0_2 metadata = null;
        int id3Size = 0;
        while (true) {
            int skipPos = 0;
            while (true) {
                // The phase cycles from 0 to 9, so the window being examined always spans phase to
                // bufPos; for example, skipPos 13 gives phase 3 and bufPos 13.
                int phase = skipPos % 10;
                int bufPos = phase + 10;
                // Every tenth shift after the first, bytes 10 to 18 move down to 0 to 8, so the
                // window can keep sliding without the buffer index passing 19.
                if (phase == 0 && skipPos != 0) {
                    byte[] raw = scratch.a;
                    System.arraycopy(raw, 10, raw, 0, 9);
                }
                // The first read fills the whole ten-byte window, and each later read adds one
                // byte, moving the window forward by one.
                int peekLen = skipPos == 0 ? 10 : 1;
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    // Running out of input during the scan ends it the same way as a failed match,
                    // returning the metadata found so far, which is null if no block was parsed.
                    input.d(bufPos - peekLen, peekLen, scratch.a);
                } catch (EOFException e) {
                    input.x();
                    input.s(id3Size);
                    return metadata;
                }
                scratch.N(phase);
                scratch.M(bufPos);
                if (scratch.a() < 3) {
                    throw new IndexOutOfBoundsException(
                            "position=" + scratch.b + ", limit=" + scratch.c);
                }
                int tagHeader = scratch.D();
                // The three header bytes were just consumed, so stepping back three puts tagStart
                // at the window's first byte.
                int tagStart = scratch.b -= 3;
                if (tagHeader != 4801587) {
                    // A window that does not match keeps sliding only while t2.b_2.j returns -1
                    // and the shift count stays within maxSearchBytes; for example, a
                    // maxSearchBytes of 0 stops after the first window.
                    if (t2.b_2.j(scratch.i()) == -1) {
                        if (skipPos == 0) scratch.c(20);
                        if (++skipPos <= maxSearchBytes) continue;
                    }
                    input.x();
                    input.s(id3Size);
                    return metadata;
                }
                scratch.O(6);
                int bodySize = scratch.z();
                // The body size leaves out the ten header bytes, so payloadSize covers the whole
                // block. Only the first block is parsed, later ones are passed over, and id3Size
                // adds up every block.
                int payloadSize = bodySize + 10;
                if (metadata == null) {
                    byte[] tagBuf = new byte[payloadSize];
                    System.arraycopy(scratch.a, tagStart, tagBuf, 0, 10);
                    input.d(10, bodySize, tagBuf);
                    metadata = new h(format).F(payloadSize, tagBuf);
                } else {
                    input.s(bodySize);
                }
                id3Size += payloadSize;
                // This leaves the inner loop, so the outer loop starts again with skipPos 0 and a
                // fresh ten-byte window.
                break;
            }
        }
    }
}
