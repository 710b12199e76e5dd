// Stand-in for media3's MediaCodecAudioRenderer (minified; the renderer is an engine): only its event dispatcher.
package x1;

import r2.j0;

public class o0_2 {
    public final j0 U0;

    public o0_2(j0 eventDispatcher) {
        U0 = eventDispatcher;
    }
}
