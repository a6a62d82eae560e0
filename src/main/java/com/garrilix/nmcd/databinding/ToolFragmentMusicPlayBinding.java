/*
 * Declares the typed view handle for the tool_fragment_music_play layout. It holds a final field
 * for each view it keeps, plus two bindable variables, a ToolMusicPlayViewModel and a ProxyClick,
 * whose setters a concrete subclass implements. The static inflate and bind overloads all pass the
 * same layout id to ViewDataBinding. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.nmcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.garrilix.nmcd.R;
import com.garrilix.nmcd.ui.fragment.ToolMusicPlayFragment;
import com.garrilix.nmcd.viewmodel.ToolMusicPlayViewModel;

public abstract class ToolFragmentMusicPlayBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivPrevious;
    @NonNull
    public final AppCompatImageView ivNext;
    @NonNull
    public final ShapeLinearLayout llPlayerControl;
    @NonNull
    public final FrameLayout flCover;
    @NonNull
    public final AppCompatImageView ivPlayPause;
    @NonNull
    public final AppCompatImageView ivMode;
    @NonNull
    public final AppCompatImageView ivList;
    @NonNull
    public final SeekBar sbProgress;
    @NonNull
    public final AppCompatImageView ivFavorite;
    @NonNull
    public final ShapeLinearLayout llBottom;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvArtist;
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvTotalTime;
    @NonNull
    public final TextView tvLyric;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final View vDivider;
    /**
     * Set through setViewModel; the subclass marks it dirty and rebinds.
     */
    @Bindable
    protected ToolMusicPlayViewModel mviewModel;
    /**
     * Set through setProxyClick.
     */
    @Bindable
    protected ToolMusicPlayFragment.ProxyClick mproxyClick;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches. The
     * view arguments that share a name with a public field are assigned to it.
     */
    protected ToolFragmentMusicPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           AppCompatImageView ivPrevious, AppCompatImageView ivNext, ShapeLinearLayout llPlayerControl,
                                           FrameLayout frameLayout, FrameLayout flCover, ImageView imageView, AppCompatImageView ivPlayPause,
                                           AppCompatImageView ivMode, AppCompatImageView ivList, LinearLayout basicControlsLayout,
                                           SeekBar sbProgress, AppCompatImageView ivFavorite, ShapeLinearLayout llBottom,
                                           TextView tvTitle, TextView tvArtist, TextView tvCurrentTime, TextView tvTotalTime,
                                           TextView tvLyric, TextView tvTip, View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPrevious = ivPrevious;
        this.ivNext = ivNext;
        this.llPlayerControl = llPlayerControl;
        this.flCover = flCover;
        this.ivPlayPause = ivPlayPause;
        this.ivMode = ivMode;
        this.ivList = ivList;
        this.sbProgress = sbProgress;
        this.ivFavorite = ivFavorite;
        this.llBottom = llBottom;
        this.tvTitle = tvTitle;
        this.tvArtist = tvArtist;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.tvLyric = tvLyric;
        this.tvTip = tvTip;
        this.vDivider = vDivider;
    }

    /**
     * The subclass is expected to store the value in mviewModel, mark it dirty and request a
     * rebind.
     */
    public abstract void setViewModel(@Nullable ToolMusicPlayViewModel viewModel);

    /**
     * A null proxy is accepted, per the annotation.
     */
    public abstract void setProxyClick(@Nullable ToolMusicPlayFragment.ProxyClick proxyClick);

    @NonNull
    public static ToolFragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolFragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolFragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here with the fixed layout id, and the library picks the concrete
        // binding class for it.
        return ViewDataBinding.<ToolFragmentMusicPlayBinding>inflateInternal(inflater, R.layout.tool_fragment_music_play, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ToolFragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means the new views have no parent and no layout parameters from
        // one.
        return ViewDataBinding.<ToolFragmentMusicPlayBinding>inflateInternal(inflater, R.layout.tool_fragment_music_play, null, false, component);
    }

    public static ToolFragmentMusicPlayBinding bind(@NonNull View view) {
        // For views that are already inflated. The view should be a root inflated from
        // tool_fragment_music_play.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolFragmentMusicPlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The library looks up the binding for this layout id, and the cast narrows it to this
        // type.
        return (ToolFragmentMusicPlayBinding) bind(component, view, R.layout.tool_fragment_music_play);
    }
}
