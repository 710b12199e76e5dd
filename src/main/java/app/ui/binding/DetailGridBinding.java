/*
 * Keeps direct references to the views of a media details grid: a LinearLayoutCompat root, then
 * rows made of a title text and, for some rows, an icon and a second image. The constructor only
 * stores what it is given, with no null checks or lookups, and getRoot returns the root layout for
 * the caller to attach. Callers then set text or visibility through the public fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class DetailGridBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    /**
     * Like sizeTitle, this title has no row layout field here, so it can only be shown or hidden
     * on its own, not through a row container.
     */
    public final MaterialTextView bitrateTitle;
    public final LinearLayoutCompat codecIdLayout;
    public final MaterialTextView codecIdTitle;
    public final LinearLayoutCompat durationLayout;
    public final MaterialTextView durationTitle;
    public final LinearLayoutCompat frameRateIdLayout;
    public final MaterialTextView frameRateIdTitle;
    public final LinearLayoutCompat languageIdLayout;
    /**
     * The languageId, speed and totalSpeed rows each carry an Icon and a Size image beside their
     * title; the other rows hold text only.
     */
    public final AppCompatImageView languageIdIcon;
    public final AppCompatImageView languageIdSize;
    public final MaterialTextView languageIdTitle;
    public final LinearLayoutCompat languageLayout;
    public final MaterialTextView languageTitle;
    public final LinearLayoutCompat pixelLayout;
    public final MaterialTextView pixelTitle;
    public final MaterialTextView sizeTitle;
    public final LinearLayoutCompat speedLayout;
    public final AppCompatImageView speedIcon;
    public final AppCompatImageView speedSize;
    public final MaterialTextView speedTitle;
    public final LinearLayoutCompat totalSpeedLayout;
    public final AppCompatImageView totalSpeedIcon;
    public final AppCompatImageView totalSpeedSize;
    public final MaterialTextView totalSpeedTitle;

    /**
     * Twenty-five views are taken by position, in field order. Neighbouring arguments often share
     * a type: speedIcon and speedSize are both AppCompatImageView, so a call that swaps them still
     * compiles and wires the wrong views.
     */
    public DetailGridBinding(LinearLayoutCompat rootLayout, MaterialTextView bitrateTitle, LinearLayoutCompat codecIdLayout, MaterialTextView codecIdTitle, LinearLayoutCompat durationLayout, MaterialTextView durationTitle, LinearLayoutCompat frameRateIdLayout, MaterialTextView frameRateIdTitle, LinearLayoutCompat languageIdLayout, AppCompatImageView languageIdIcon, AppCompatImageView languageIdSize, MaterialTextView languageIdTitle, LinearLayoutCompat languageLayout, MaterialTextView languageTitle, LinearLayoutCompat pixelLayout, MaterialTextView pixelTitle, MaterialTextView sizeTitle, LinearLayoutCompat speedLayout, AppCompatImageView speedIcon, AppCompatImageView speedSize, MaterialTextView speedTitle, LinearLayoutCompat totalSpeedLayout, AppCompatImageView totalSpeedIcon, AppCompatImageView totalSpeedSize, MaterialTextView totalSpeedTitle) {
        this.rootLayout = rootLayout;
        this.bitrateTitle = bitrateTitle;
        this.codecIdLayout = codecIdLayout;
        this.codecIdTitle = codecIdTitle;
        this.durationLayout = durationLayout;
        this.durationTitle = durationTitle;
        this.frameRateIdLayout = frameRateIdLayout;
        this.frameRateIdTitle = frameRateIdTitle;
        this.languageIdLayout = languageIdLayout;
        this.languageIdIcon = languageIdIcon;
        this.languageIdSize = languageIdSize;
        this.languageIdTitle = languageIdTitle;
        this.languageLayout = languageLayout;
        this.languageTitle = languageTitle;
        this.pixelLayout = pixelLayout;
        this.pixelTitle = pixelTitle;
        this.sizeTitle = sizeTitle;
        this.speedLayout = speedLayout;
        this.speedIcon = speedIcon;
        this.speedSize = speedSize;
        this.speedTitle = speedTitle;
        this.totalSpeedLayout = totalSpeedLayout;
        this.totalSpeedIcon = totalSpeedIcon;
        this.totalSpeedSize = totalSpeedSize;
        this.totalSpeedTitle = totalSpeedTitle;
    }

    @Override
    public final View getRoot() {
        // Returns the same object that was passed as rootLayout.
        return rootLayout;
    }

}
