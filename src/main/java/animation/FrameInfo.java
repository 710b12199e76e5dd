package animation;

/**
 * Where an animation stands when a value is asked for: the keyframe's frames and values and the
 * progress through it.
 */
public final class FrameInfo {
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float linearProgress;
    public float interpolatedProgress;
    public float overallProgress;
}
