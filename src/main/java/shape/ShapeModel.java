package shape;

import com.bumptech.glide.f_2;

/**
 * A shape: its four corners, their sizes and its four edges.
 */
public final class ShapeModel {
    public f_2 topLeftCorner;
    public f_2 topRightCorner;
    public f_2 bottomRightCorner;
    public f_2 bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public EdgeStyle topEdge;
    public EdgeStyle rightEdge;
    public EdgeStyle bottomEdge;
    public EdgeStyle leftEdge;

    // leaves every part unset; the builder fills them
    public ShapeModel(int marker) {
    }
}
