/*
 * Holds a horizontally scrolling strip of label and value text views, with the
 * HorizontalScrollView as root. PlayerControlBinding keeps one as its panel field. The constructor
 * stores the fifteen views as given, and getRoot returns the scroll view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ScrollTextBinding implements ViewBinding {
    public final HorizontalScrollView rootScroll;
    /**
     * Nine title fields run from titleCodec to titleTracer; only the first five have a matching
     * text field below, so titlePlayer, titleProtocol, titleSpeed and titleTracer have no value
     * view here.
     */
    public final MaterialTextView titleCodec;
    public final MaterialTextView titleCore;
    public final MaterialTextView titleDecode;
    public final MaterialTextView titleFormat;
    public final MaterialTextView titleFrame;
    public final MaterialTextView titlePlayer;
    public final MaterialTextView titleProtocol;
    public final MaterialTextView titleSpeed;
    public final MaterialTextView titleTracer;
    /**
     * Each text field pairs with the title of the same suffix, for example textCodec with
     * titleCodec.
     */
    public final MaterialTextView textCodec;
    public final MaterialTextView textCore;
    public final MaterialTextView textDecode;
    public final MaterialTextView textFormat;
    public final MaterialTextView textFrame;

    /**
     * Fourteen MaterialTextView arguments follow the root, so any two swapped at a call site still
     * compile; the order must match the field list.
     */
    public ScrollTextBinding(HorizontalScrollView rootScroll, MaterialTextView titleCodec, MaterialTextView titleCore, MaterialTextView titleDecode, MaterialTextView titleFormat, MaterialTextView titleFrame, MaterialTextView titlePlayer, MaterialTextView titleProtocol, MaterialTextView titleSpeed, MaterialTextView titleTracer, MaterialTextView textCodec, MaterialTextView textCore, MaterialTextView textDecode, MaterialTextView textFormat, MaterialTextView textFrame) {
        this.rootScroll = rootScroll;
        this.titleCodec = titleCodec;
        this.titleCore = titleCore;
        this.titleDecode = titleDecode;
        this.titleFormat = titleFormat;
        this.titleFrame = titleFrame;
        this.titlePlayer = titlePlayer;
        this.titleProtocol = titleProtocol;
        this.titleSpeed = titleSpeed;
        this.titleTracer = titleTracer;
        this.textCodec = textCodec;
        this.textCore = textCore;
        this.textDecode = textDecode;
        this.textFormat = textFormat;
        this.textFrame = textFrame;
    }

    @Override
    public final View getRoot() {
        // Returns the HorizontalScrollView passed first to the constructor.
        return rootScroll;
    }

}
