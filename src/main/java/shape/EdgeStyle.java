package shape;

/**
 * How a shape's edge is drawn.
 */
public final class EdgeStyle {
    public final int style;

    public EdgeStyle(int style) {
        this.style = style;
    }
}
