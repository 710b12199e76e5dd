// Stand-in for Glide's image header parser's end-of-stream exception.
package k6;

import java.io.IOException;

public final class k_2 extends IOException {
    public k_2() {
        super("Unexpectedly reached end of a file");
    }
}
