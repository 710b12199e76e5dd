/*
 * Holds the views of a loading overlay under a FrameLayout root: a back control, two progress
 * bars, status and load text, a row of switch icons and a set of text views. The constructor
 * stores all twenty-one references as given, and getRoot returns the frame so the overlay can be
 * attached. MultiLayoutBinding keeps one of these as its overlay in variant 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final AppCompatImageView back;
    public final LinearLayoutCompat backLayout;
    public final AppCompatImageView exoIc;
    /**
     * progress and bottomProgress are separate LinearProgressIndicator instances, so setting one
     * leaves the other unchanged.
     */
    public final LinearProgressIndicator progress;
    public final MaterialTextView loadText;
    public final LinearLayoutCompat loadingView;
    public final LinearLayoutCompat saveLayout;
    public final MaterialTextView subtitle;
    public final AppCompatImageView switchAudio;
    /**
     * text1 and text10 to text13 are all MaterialTextView in a run of arguments, so their
     * call-site order must match the parameter list exactly or text lands in the wrong view.
     */
    public final MaterialTextView text1;
    public final MaterialTextView text10;
    public final MaterialTextView text11;
    public final MaterialTextView text12;
    public final MaterialTextView text13;
    public final LinearLayoutCompat textContainer;
    public final AppCompatImageView switchDanmu;
    public final MaterialTextView textDanmu;
    public final LinearLayoutCompat switchOptions;
    public final AppCompatImageView switchPlayer;
    public final LinearProgressIndicator bottomProgress;

    /**
     * Views are taken by position, in the same order as the fields, and no argument is checked for
     * null.
     */
    public LoadingBinding(FrameLayout rootLayout, AppCompatImageView back, LinearLayoutCompat backLayout, AppCompatImageView exoIc, LinearProgressIndicator progress, MaterialTextView loadText, LinearLayoutCompat loadingView, LinearLayoutCompat saveLayout, MaterialTextView subtitle, AppCompatImageView switchAudio, MaterialTextView text1, MaterialTextView text10, MaterialTextView text11, MaterialTextView text12, MaterialTextView text13, LinearLayoutCompat textContainer, AppCompatImageView switchDanmu, MaterialTextView textDanmu, LinearLayoutCompat switchOptions, AppCompatImageView switchPlayer, LinearProgressIndicator bottomProgress) {
        this.rootLayout = rootLayout;
        this.back = back;
        this.backLayout = backLayout;
        this.exoIc = exoIc;
        this.progress = progress;
        this.loadText = loadText;
        this.loadingView = loadingView;
        this.saveLayout = saveLayout;
        this.subtitle = subtitle;
        this.switchAudio = switchAudio;
        this.text1 = text1;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.textContainer = textContainer;
        this.switchDanmu = switchDanmu;
        this.textDanmu = textDanmu;
        this.switchOptions = switchOptions;
        this.switchPlayer = switchPlayer;
        this.bottomProgress = bottomProgress;
    }

    @Override
    public final View getRoot() {
        // Returns the FrameLayout passed first to the constructor.
        return rootLayout;
    }

}
