// Stand-in for Lottie's LottieCompositionFactory: parses an animation from JSON or a zip holding it.
package j5;

import android.content.Context;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class o_2 {
    /** Parses the JSON stream and closes it. */
    public static c0_2 d(InputStream inputStream, String cacheKey) {
        // cacheKey is ignored here, while Lottie stores the parsed composition in its cache under
        // a non-null key.
        try (Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {
            return new c0_2(new h_2(JsonParser.parseReader(reader).getAsJsonObject()));
        } catch (Exception e) {
            return new c0_2(e);
        }
    }

    /** Parses the zip's animation JSON. */
    public static c0_2 g(Context context, ZipInputStream inputStream, String cacheKey) {
        try (ZipInputStream zip = inputStream) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                String name = entry.getName();
                if (name.endsWith(".json") && !name.contains("__MACOSX") && !name.endsWith("manifest.json")) {
                    return new c0_2(new h_2(JsonParser.parseReader(new InputStreamReader(zip, StandardCharsets.UTF_8)).getAsJsonObject()));
                }
            }
            return new c0_2(new IllegalArgumentException("Unable to parse composition"));
        } catch (Exception e) {
            return new c0_2(e);
        }
    }
}
