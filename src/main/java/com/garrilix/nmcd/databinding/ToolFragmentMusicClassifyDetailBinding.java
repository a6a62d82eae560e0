/*
 * Declares the included white title bar binding, a recycler view, a clickable layout and two
 * bindable variables for the tool_fragment_music_classify_detail layout, with factories that
 * inflate or bind it. The overloads without a component pass DataBindingUtil's default component.
 * They end in inflateInternal or ViewDataBinding.bind with this layout's id. A subclass hands its
 * typed views to the constructor and implements setVm and setClick to store the view model and
 * ClickProxy.
 */
package com.garrilix.nmcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.garrilix.nmcd.R;
import com.garrilix.nmcd.ui.fragment.ToolMusicClassifyDetailFragment;
import com.garrilix.nmcd.viewmodel.ToolMainBannerDetailViewModel;

public abstract class ToolFragmentMusicClassifyDetailBinding extends ViewDataBinding {

    /**
     * Uses the same view model type as the banner detail screen; it is set through setVm and may
     * be null.
     */
    @Bindable
    protected ToolMainBannerDetailViewModel mVm;

    /**
     * Holds the ClickProxy set through setClick.
     */
    @Bindable
    protected ToolMusicClassifyDetailFragment.ClickProxy mClick;

    /**
     * Binding of the included title bar rather than a View; it is filled from the titleBar
     * constructor argument.
     */
    @NonNull
    public final TitleBarWhiteBinding includedLayout;

    @NonNull
    public final RecyclerView rvClassify;

    /**
     * A ShapeLinearLayout filled from the shapeLinearLayout constructor argument.
     */
    @NonNull
    public final ShapeLinearLayout ivClassify;


    /**
     * Stores three of the passed views under the public field names above; _localFieldCount goes
     * to the base class unchanged.
     */
    protected ToolFragmentMusicClassifyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     TitleBarWhiteBinding titleBar,
                                                     RecyclerView rvClassify, ShapeConstraintLayout shapeConstraintLayout,
                                                     ShapeLinearLayout shapeLinearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedLayout = titleBar;
        this.rvClassify = rvClassify;
        this.ivClassify = shapeLinearLayout;
    }



    /**
     * Uses the default component; when attachToRoot is true the inflated view is added to root.
     */
    @NonNull
    public static ToolFragmentMusicClassifyDetailBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so nothing is attached.
     */
    @NonNull
    public static ToolFragmentMusicClassifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The generic result type requires this layout id to resolve to a
     * ToolFragmentMusicClassifyDetailBinding subclass for the given component.
     */
    @Deprecated
    @NonNull
    public static ToolFragmentMusicClassifyDetailBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ToolFragmentMusicClassifyDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_music_classify_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ToolFragmentMusicClassifyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ToolFragmentMusicClassifyDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_music_classify_detail, null, false, component);
    }

    /**
     * Binds an existing root view of this layout with the default component instead of inflating
     * one.
     */
    public static ToolFragmentMusicClassifyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolFragmentMusicClassifyDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ToolFragmentMusicClassifyDetailBinding)bind(component, view, R.layout.tool_fragment_music_classify_detail);
    }

    public abstract void setVm(@Nullable ToolMainBannerDetailViewModel vm);

    public abstract void setClick(@Nullable ToolMusicClassifyDetailFragment.ClickProxy click);

}
