/*
 * Serves five unrelated uses through one class: four constructors each take the views of a
 * different layout, and a fifth wires a player engine, a session and handler helpers. All of them
 * store into the same ten Object fields, and the variant each sets tells getRoot and any caller
 * how to cast them back. Only variant 0 puts values in fields whose names match; the others reuse
 * the slots, so callers must know the variant before reading a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.ui.custom.CustomViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import callback.HandlerCallback;

import media.StateSnapshot;

import playback.HandlerFactory;
import playback.IndexedAction;
import playback.IndexedCallback;
import playback.IndexedCommand;
import playback.IndexedTask;
import playback.StateListener;

import player.PlaybackSession;
import player.PlayerEngine;

import androidx.viewbinding.ViewBinding;

import widget.ListPanel;

public final class MultiLayoutBinding implements ViewBinding {
    // selects which of the constructors below filled the shared fields
    public final int variant;
    /**
     * Typed as Object so each constructor can store a different kind of view or helper; reading
     * one means casting to the type the current variant stored, and a wrong cast throws
     * ClassCastException.
     */
    public final Object root;
    public final Object channelList;
    public final Object control;
    public final Object groupList;
    public final Object playerView;
    public final Object seriesList;
    public final Object series;
    public final Object seriesWindow;
    public final Object frame;
    public final Object overlay;

    /**
     * Variant 2 stores its root LinearLayoutCompat in seriesWindow rather than root, and puts
     * uiIconStyle in root; that is why getRoot reads seriesWindow for this variant.
     */
    public MultiLayoutBinding(LinearLayoutCompat rootLayout, MaterialButton uiIconStyle, LinearLayoutCompat uiIconSetting, MaterialButton uiTheme, MaterialTextView theme, MaterialTextView uiLayoutSubtitle, MaterialTextView uiIconSubtitle, MaterialTextView uiLayoutTitle, MaterialTextView uiIconTitle, LinearLayoutCompat themeDialog) {
        this.variant = 2;
        this.seriesWindow = rootLayout;
        this.root = uiIconStyle;
        this.frame = uiIconSetting;
        this.channelList = uiTheme;
        this.groupList = theme;
        this.seriesList = uiLayoutSubtitle;
        this.control = uiIconSubtitle;
        this.playerView = uiLayoutTitle;
        this.series = uiIconTitle;
        this.overlay = themeDialog;
    }

    @Override
    public View getRoot() {
        // Each case casts to the root type its constructor stored; the player wiring has no view.
        switch (variant) {
            case 0:
                return (FrameLayout) root;
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return (LinearLayoutCompat) seriesWindow;
            case 4:
                return null;
            // Only variant 3 arrives here, since the constructors set 0 to 4 and the rest have
            // cases; its constructor stored a CoordinatorLayout in root, so the cast holds.
            default:
                return (CoordinatorLayout) root;
        }
    }

    /**
     * Variant 0 is the one layout whose field names match what they hold; control and overlay
     * receive nested bindings, ControlBinding and LoadingBinding, rather than views.
     */
    public MultiLayoutBinding(FrameLayout rootLayout, RecyclerView channelList, ControlBinding control, RecyclerView groupList, PlayerView playerView, RecyclerView seriesList, ListPanel series, LinearLayoutCompat seriesWindow, FrameLayout frame, LoadingBinding overlay) {
        this.variant = 0;
        this.root = rootLayout;
        this.channelList = channelList;
        this.control = control;
        this.groupList = groupList;
        this.playerView = playerView;
        this.seriesList = seriesList;
        this.series = series;
        this.seriesWindow = seriesWindow;
        this.frame = frame;
        this.overlay = overlay;
    }

    /**
     * Variant 3 reuses the slots freely: the toolbar goes to seriesWindow, the pager to control
     * and the site name text to playerView.
     */
    public MultiLayoutBinding(CoordinatorLayout rootLayout, AppBarLayout appBar, FloatingActionButton changeCast, AppCompatImageView channel, CustomViewPager pager, ListPanel recycler, MaterialTextView siteName, MaterialToolbar toolbar, FloatingActionButton uiMode, RecyclerView recyclerView) {
        this.variant = 3;
        this.root = rootLayout;
        this.frame = appBar;
        this.groupList = changeCast;
        this.seriesList = channel;
        this.control = pager;
        this.series = recycler;
        this.playerView = siteName;
        this.seriesWindow = toolbar;
        this.overlay = uiMode;
        this.channelList = recyclerView;
    }

    /**
     * Variant 1 keeps its ConstraintLayout in root; its text, button, search and progress views
     * fill the other slots, for example siteKeySearch goes into control.
     */
    public MultiLayoutBinding(ConstraintLayout rootLayout, TextView action, TextView subtitle, RecyclerView siteList, Button uiTrigger, EditText siteKeySearch, ProgressBar siteKeyProgress, EditText uiSearch, TextView uiSelectTitle, TextView uiTitle) {
        this.variant = 1;
        this.root = rootLayout;
        this.frame = action;
        this.groupList = subtitle;
        this.channelList = siteList;
        this.seriesList = uiTrigger;
        this.control = siteKeySearch;
        this.playerView = siteKeyProgress;
        this.series = uiSearch;
        this.seriesWindow = uiSelectTitle;
        this.overlay = uiTitle;
    }

    /**
     * Variant 4 builds player wiring instead of holding views: the engine sits in root, the
     * session in channelList and the factory in groupList, and new helpers fill the rest, each
     * given this binding and, for the indexed ones, its matching id.
     */
    public MultiLayoutBinding(PlayerEngine engine, PlaybackSession session, HandlerFactory handlerFactory, int taskId, int actionId, int callbackId, int commandId) {
        this.variant = 4;
        this.root = engine;
        this.channelList = session;
        this.groupList = handlerFactory;
        this.seriesList = new StateSnapshot();
        // Reads engine.looper and calls the factory, so a null engine or handlerFactory throws
        // NullPointerException here and no binding is returned.
        this.control = handlerFactory.createHandler(engine.looper, new HandlerCallback(this, 2));
        this.playerView = new IndexedTask(this, taskId);
        this.series = new IndexedAction(this, actionId);
        this.seriesWindow = new IndexedCallback(this, callbackId);
        this.overlay = new IndexedCommand(this, commandId);
        // frame has to be assigned before the next line, which adds that same listener to
        // engine.listeners.
        this.frame = new StateListener(this);
        engine.listeners.add(frame);
    }
}
