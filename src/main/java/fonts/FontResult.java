package fonts;

import android.net.Uri;

/** One font from a font provider: its result code (0 is OK) and where to open it. */
public final class FontResult {
    public final int resultCode;
    public final Uri source;

    public FontResult(int resultCode, Uri source) {
        this.resultCode = resultCode;
        this.source = source;
    }
}
