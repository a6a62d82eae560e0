/*
 * Declares the views, the included transparent title bar binding and the two bindable variables
 * for the tool_fragment_music_banner_detail layout, plus factories that inflate or bind it. The
 * inflate and bind overloads without a component use DataBindingUtil's default component. They end
 * in inflateInternal or ViewDataBinding.bind with this layout's id. The concrete subclass passes
 * in its typed views and implements the setters that store the view model and click handler and
 * schedule a rebind.
 */
package com.garrilix.nmcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.garrilix.nmcd.R;
import com.garrilix.nmcd.ui.fragment.ToolMusicBannerDetailFragment;
import com.garrilix.nmcd.viewmodel.ToolMainBannerDetailViewModel;

public abstract class ToolFragmentMusicBannerDetailBinding extends ViewDataBinding {

    /**
     * Source of the play title the subclass shows; it may be null, which yields null text.
     */
    @Bindable
    protected ToolMainBannerDetailViewModel mViewModel;

    /**
     * Read when the back target is clicked rather than captured in a listener, so it may be
     * replaced at any time.
     */
    @Bindable
    protected ToolMusicBannerDetailFragment.ClickHandler mClickHandler;

    @NonNull
    public final FrameLayout flTranslucent;

    /**
     * Binding of the included title bar rather than a View; the subclass registers it as a
     * contained binding and runs its bindings after its own.
     */
    @NonNull
    public final TitleBarTransparentBlackBinding titleBar;

    @NonNull
    public final AppCompatImageView ivRankBg;

    @NonNull
    public final RecyclerView rvMusic;

    @NonNull
    public final ShapeLinearLayout shapeLinearLayout;


    @NonNull
    public final View view2;

    /**
     * _localFieldCount is the number of observable slots the subclass reserves; titleBar arrives
     * already created by mapBindings from the include declaration.
     */
    protected ToolFragmentMusicBannerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   FrameLayout flTranslucent, TitleBarTransparentBlackBinding titleBar, AppCompatImageView ivRankBg,
                                                   RecyclerView rvMusic, ShapeConstraintLayout shapeConstraintLayout3,
                                                   ShapeLinearLayout shapeLinearLayout, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTranslucent = flTranslucent;
        this.titleBar = titleBar;
        this.ivRankBg = ivRankBg;
        this.rvMusic = rvMusic;
        this.shapeLinearLayout = shapeLinearLayout;
        this.view2 = view2;
    }



    /**
     * Delegates with the default component; when attachToRoot is true the inflated view is added
     * to root.
     */
    @NonNull
    public static ToolFragmentMusicBannerDetailBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so nothing is attached.
     */
    @NonNull
    public static ToolFragmentMusicBannerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is typed by the generic argument, so this layout id must resolve to a
     * ToolFragmentMusicBannerDetailBinding subclass for the given component.
     */
    @Deprecated
    @NonNull
    public static ToolFragmentMusicBannerDetailBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ToolFragmentMusicBannerDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_music_banner_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ToolFragmentMusicBannerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ToolFragmentMusicBannerDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_music_banner_detail, null, false, component);
    }

    /**
     * Binds an existing root view of this layout instead of inflating one.
     */
    public static ToolFragmentMusicBannerDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolFragmentMusicBannerDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ToolFragmentMusicBannerDetailBinding)bind(component, view, R.layout.tool_fragment_music_banner_detail);
    }

    public abstract void setViewModel(@Nullable ToolMainBannerDetailViewModel viewModel);

    public abstract void setClickHandler(@Nullable ToolMusicBannerDetailFragment.ClickHandler clickHandler);

}
