/*
 * Keeps references to a text-only media information grid: a root LinearLayoutCompat and thirteen
 * rows, each a LinearLayoutCompat holding a MaterialTextView title. Unlike DetailGridBinding,
 * every title here has its own row layout and no icons are held. The constructor only stores the
 * views, and getRoot returns the root for the caller to attach.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class InfoGridBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    /**
     * Each title pairs with the layout just above it, so a caller can hide a whole row through its
     * layout field while writing text through its title field.
     */
    public final LinearLayoutCompat bitrateLayout;
    public final MaterialTextView bitrateTitle;
    public final LinearLayoutCompat codecIdLayout;
    public final MaterialTextView codecIdTitle;
    public final LinearLayoutCompat durationLayout;
    public final MaterialTextView durationTitle;
    public final LinearLayoutCompat frameRateIdLayout;
    public final MaterialTextView frameRateIdTitle;
    public final LinearLayoutCompat languageIdLayout;
    public final MaterialTextView languageIdTitle;
    public final LinearLayoutCompat languageLayout;
    public final MaterialTextView languageTitle;
    public final LinearLayoutCompat pixelLayout;
    public final MaterialTextView pixelTitle;
    public final LinearLayoutCompat sizeLayout;
    public final MaterialTextView sizeTitle;
    public final LinearLayoutCompat speedLayout;
    public final MaterialTextView speedTitle;
    public final LinearLayoutCompat totalSpeedLayout;
    public final MaterialTextView totalSpeedTitle;
    /**
     * The three video rows, codec id, height and rate, follow the same layout-and-title pairing as
     * the rows above.
     */
    public final LinearLayoutCompat videoCodecIdLayout;
    public final MaterialTextView videoCodecIdTitle;
    public final LinearLayoutCompat videoHeightLayout;
    public final MaterialTextView videoHeightTitle;
    public final LinearLayoutCompat videoRateLayout;
    public final MaterialTextView videoRateTitle;

    /**
     * Twenty-seven arguments in field order: the root, then a layout and a title for each row.
     * Types alternate, but whole rows swapped as a block still compile, for example durationLayout
     * and durationTitle passed where codecIdLayout and codecIdTitle belong.
     */
    public InfoGridBinding(LinearLayoutCompat rootLayout, LinearLayoutCompat bitrateLayout, MaterialTextView bitrateTitle, LinearLayoutCompat codecIdLayout, MaterialTextView codecIdTitle, LinearLayoutCompat durationLayout, MaterialTextView durationTitle, LinearLayoutCompat frameRateIdLayout, MaterialTextView frameRateIdTitle, LinearLayoutCompat languageIdLayout, MaterialTextView languageIdTitle, LinearLayoutCompat languageLayout, MaterialTextView languageTitle, LinearLayoutCompat pixelLayout, MaterialTextView pixelTitle, LinearLayoutCompat sizeLayout, MaterialTextView sizeTitle, LinearLayoutCompat speedLayout, MaterialTextView speedTitle, LinearLayoutCompat totalSpeedLayout, MaterialTextView totalSpeedTitle, LinearLayoutCompat videoCodecIdLayout, MaterialTextView videoCodecIdTitle, LinearLayoutCompat videoHeightLayout, MaterialTextView videoHeightTitle, LinearLayoutCompat videoRateLayout, MaterialTextView videoRateTitle) {
        this.rootLayout = rootLayout;
        this.bitrateLayout = bitrateLayout;
        this.bitrateTitle = bitrateTitle;
        this.codecIdLayout = codecIdLayout;
        this.codecIdTitle = codecIdTitle;
        this.durationLayout = durationLayout;
        this.durationTitle = durationTitle;
        this.frameRateIdLayout = frameRateIdLayout;
        this.frameRateIdTitle = frameRateIdTitle;
        this.languageIdLayout = languageIdLayout;
        this.languageIdTitle = languageIdTitle;
        this.languageLayout = languageLayout;
        this.languageTitle = languageTitle;
        this.pixelLayout = pixelLayout;
        this.pixelTitle = pixelTitle;
        this.sizeLayout = sizeLayout;
        this.sizeTitle = sizeTitle;
        this.speedLayout = speedLayout;
        this.speedTitle = speedTitle;
        this.totalSpeedLayout = totalSpeedLayout;
        this.totalSpeedTitle = totalSpeedTitle;
        this.videoCodecIdLayout = videoCodecIdLayout;
        this.videoCodecIdTitle = videoCodecIdTitle;
        this.videoHeightLayout = videoHeightLayout;
        this.videoHeightTitle = videoHeightTitle;
        this.videoRateLayout = videoRateLayout;
        this.videoRateTitle = videoRateTitle;
    }

    @Override
    public final View getRoot() {
        // Returns the rootLayout passed in; the row layouts are reached only through their own
        // fields.
        return rootLayout;
    }

}
