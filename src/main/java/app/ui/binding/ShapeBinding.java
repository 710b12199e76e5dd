/*
 * Collects the twelve parts of a shape, four corner treatments, four corner sizes and four edges,
 * in mutable fields, and copies them into a new ShapeModel on request. The default constructor
 * fills each field with a RoundCorner, a 0.0f AbsoluteSize or an EdgeStyle(0); callers may replace
 * any field before calling buildShapeModel. getRoot yields a view only in the case described on
 * it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.f_2;

import shape.AbsoluteSize;
import shape.CornerSize;
import shape.EdgeStyle;
import shape.RoundCorner;
import shape.ShapeModel;

import androidx.viewbinding.ViewBinding;

public final class ShapeBinding implements ViewBinding {
    /**
     * Held as Object, so any value can be stored; buildShapeModel casts them, and a value of the
     * wrong type throws ClassCastException there rather than at assignment.
     */
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomRightCorner;
    public Object bottomLeftCorner;
    public Object topLeftSize;
    public Object topRightSize;
    public Object bottomRightSize;
    public Object bottomLeftSize;
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object leftEdge;

    /**
     * Every field gets its own new instance, so no two corners, sizes or edges share an object.
     */
    public ShapeBinding() {
        topLeftCorner = new RoundCorner();
        topRightCorner = new RoundCorner();
        bottomRightCorner = new RoundCorner();
        bottomLeftCorner = new RoundCorner();
        topLeftSize = new AbsoluteSize(0.0f);
        topRightSize = new AbsoluteSize(0.0f);
        bottomRightSize = new AbsoluteSize(0.0f);
        bottomLeftSize = new AbsoluteSize(0.0f);
        topEdge = new EdgeStyle(0);
        rightEdge = new EdgeStyle(0);
        bottomEdge = new EdgeStyle(0);
        leftEdge = new EdgeStyle(0);
    }

    /**
     * Each call makes a fresh ShapeModel and assigns the current field references into it; the
     * part objects are not copied, so the model and this holder point at the same instances.
     */
    public ShapeModel buildShapeModel() {
        ShapeModel shapeModel=new ShapeModel(0);
        // After the int-marker constructor the fields are null, and a cast passes null through, so
        // the model receives null parts.
        shapeModel.topLeftCorner=(f_2) this.topLeftCorner;
        shapeModel.topRightCorner=(f_2) this.topRightCorner;
        shapeModel.bottomRightCorner=(f_2) this.bottomRightCorner;
        shapeModel.bottomLeftCorner=(f_2) this.bottomLeftCorner;
        shapeModel.topLeftCornerSize=(CornerSize) this.topLeftSize;
        shapeModel.topRightCornerSize=(CornerSize) this.topRightSize;
        shapeModel.bottomRightCornerSize=(CornerSize) this.bottomRightSize;
        shapeModel.bottomLeftCornerSize=(CornerSize) this.bottomLeftSize;
        shapeModel.topEdge=(EdgeStyle) this.topEdge;
        shapeModel.rightEdge=(EdgeStyle) this.rightEdge;
        shapeModel.bottomEdge=(EdgeStyle) this.bottomEdge;
        shapeModel.leftEdge=(EdgeStyle) this.leftEdge;
        return shapeModel;
    }

    /** A shape holder has a root view only when its first field holds one, else null. */
    @Override
    public View getRoot() {
        // With the default constructor topLeftCorner is a RoundCorner, so the result is null until
        // a caller stores a FrameLayout in that field.
        return topLeftCorner instanceof FrameLayout ? (FrameLayout) topLeftCorner : null;
    }

    // leaves every field unset
    public ShapeBinding(int marker) {}

}
