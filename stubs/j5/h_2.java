// Stand-in for Lottie's LottieComposition: an animation's size, frames and frame rate.
package j5;

import com.google.gson.JsonObject;

public final class h_2 {
    public final int width;
    public final int height;
    public final float startFrame;
    public final float endFrame;
    public final float frameRate;

    public h_2(JsonObject json) {
        width = json.get("w").getAsInt();
        height = json.get("h").getAsInt();
        startFrame = json.get("ip").getAsFloat();
        endFrame = json.get("op").getAsFloat();
        frameRate = json.get("fr").getAsFloat();
    }
}
