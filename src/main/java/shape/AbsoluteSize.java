package shape;

/**
 * A corner size in pixels.
 */
public final class AbsoluteSize implements CornerSize {
    public final float size;

    public AbsoluteSize(float size) {
        this.size = size;
    }
}
