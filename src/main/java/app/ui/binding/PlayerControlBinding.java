/*
 * Gathers the views of a player control overlay under a RelativeLayout root: navigation and action
 * icons, a seek view, a time display, an episode list, a render view and a nested info panel. The
 * constructor stores each reference as given, and getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.ui.custom.CustomSeekView;
import com.google.android.material.textview.MaterialTextView;

import render.RenderView;

import androidx.viewbinding.ViewBinding;

public final class PlayerControlBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    /**
     * A nested binding rather than a view; its own views are reached through it, for example
     * panel.rootScroll for the scroll container.
     */
    public final ScrollTextBinding panel;
    public final AppCompatImageView back;
    public final LinearLayoutCompat bottom;
    public final AppCompatImageView center;
    public final LinearLayoutCompat centerLayout;
    public final AppCompatImageView coil;
    public final AppCompatImageView control;
    public final AppCompatImageView ctrl;
    public final AppCompatImageView danmaku;
    public final RecyclerView episodeList;
    public final AppCompatImageView forward;
    public final AppCompatImageView lock;
    public final RenderView renderView;
    public final CustomSeekView seekView;
    public final AppCompatImageView setting;
    public final MaterialTextView time;
    public final LinearLayoutCompat timeLayout;

    /**
     * Eighteen arguments in field order. Nine of them are AppCompatImageView, so two icons swapped
     * at a call site, such as back and forward, still compile and wire the wrong buttons.
     */
    public PlayerControlBinding(RelativeLayout rootLayout, ScrollTextBinding panel, AppCompatImageView back, LinearLayoutCompat bottom, AppCompatImageView center, LinearLayoutCompat centerLayout, AppCompatImageView coil, AppCompatImageView control, AppCompatImageView ctrl, AppCompatImageView danmaku, RecyclerView episodeList, AppCompatImageView forward, AppCompatImageView lock, RenderView renderView, CustomSeekView seekView, AppCompatImageView setting, MaterialTextView time, LinearLayoutCompat timeLayout) {
        this.rootLayout = rootLayout;
        this.panel = panel;
        this.back = back;
        this.bottom = bottom;
        this.center = center;
        this.centerLayout = centerLayout;
        this.coil = coil;
        this.control = control;
        this.ctrl = ctrl;
        this.danmaku = danmaku;
        this.episodeList = episodeList;
        this.forward = forward;
        this.lock = lock;
        this.renderView = renderView;
        this.seekView = seekView;
        this.setting = setting;
        this.time = time;
        this.timeLayout = timeLayout;
    }

    @Override
    public final View getRoot() {
        // Returns the RelativeLayout root; the panel's scroll view is a separate object that
        // panel.getRoot() returns.
        return rootLayout;
    }

}
