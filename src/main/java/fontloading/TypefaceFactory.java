/*
 * Builds a typeface in the requested style from the first provider font that has result code 0 and
 * a source. It opens that source read-only through the content resolver and uses its file
 * descriptor.
 */
package fontloading;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import fonts.FontResult;

/** Builds a typeface from the first usable font a provider returned. */
public final class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    public Typeface createTypeface(Context context, FontResult[] fonts, int style) {
        for (FontResult font : fonts) {
            // Failed or source-less results are skipped. If every result is skipped, the loop ends
            // and null is returned.
            if (font.resultCode != 0 || font.source == null) continue;
            try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(font.source, "r")) {
                // Only the first usable font is tried. A null descriptor or an IOException returns
                // null without trying later fonts. The descriptor is closed after the typeface is
                // built.
                return descriptor == null ? null : Typeface.create(new Typeface.Builder(descriptor.getFileDescriptor()).build(), style);
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }
}
