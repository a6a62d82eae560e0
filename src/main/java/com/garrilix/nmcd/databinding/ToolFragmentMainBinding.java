/*
 * Declares the views and the bindable click handler for the tool_fragment_main layout, plus static
 * factories that produce a binding for it. The inflate and bind overloads without a component fill
 * in DataBindingUtil's default component. They then fall through to the variants that call
 * inflateInternal or ViewDataBinding.bind with this layout's id. A subclass passes its typed views
 * to the constructor and implements the two setters, which callers use to hand in the view model
 * and click handler after inflation.
 */
package com.garrilix.nmcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.nmcd.R;
import com.garrilix.nmcd.ui.fragment.ToolMainFragment;
import com.garrilix.nmcd.viewmodel.ToolMainViewModel;
import com.stx.xhb.androidx.XBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ToolFragmentMainBinding extends ViewDataBinding {

    /**
     * Read by the concrete binding when a click arrives rather than copied into its listeners, so
     * replacing it takes effect on the next click.
     */
    @Bindable
    protected ToolMainFragment.MainClickHandler mClickHandler;

    @NonNull
    public final FrameLayout flTranslucent;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView rvClassify;

    @NonNull
    public final ShapeConstraintLayout shapeLayout;

    @NonNull
    public final ViewPager2 vpNews;

    @NonNull
    public final XBanner xBanner;


    /**
     * Receives views the subclass already pulled out of its bindings array and keeps only those
     * exposed as public fields; _localFieldCount is the number of observable slots the base class
     * tracks.
     */
    protected ToolFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
                                      FrameLayout flTranslucent, MagicIndicator magicIndicator, NestedScrollView nestedScrollView,
                                      RecyclerView rvClassify, ShapeConstraintLayout shapeLayout,TextView textView8,
                                      ViewPager2 vpNews, XBanner xBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTranslucent = flTranslucent;
        this.magicIndicator = magicIndicator;
        this.nestedScrollView = nestedScrollView;
        this.rvClassify = rvClassify;
        this.shapeLayout = shapeLayout;
        this.vpNews = vpNews;
        this.xBanner = xBanner;
    }



    /**
     * Same as the four-argument form with DataBindingUtil's default component; when attachToRoot
     * is true the inflated view is added to root.
     */
    @NonNull
    public static ToolFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the result is not attached to any container.
     */
    @NonNull
    public static ToolFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is typed by the generic argument, so this layout id must resolve to a
     * ToolFragmentMainBinding subclass for the given component.
     */
    @Deprecated
    @NonNull
    public static ToolFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ToolFragmentMainBinding>inflateInternal(inflater, R.layout.tool_fragment_main, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ToolFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ToolFragmentMainBinding>inflateInternal(inflater, R.layout.tool_fragment_main, null, false, component);
    }

    /**
     * Wraps an already inflated view instead of inflating; the view must be the root of
     * tool_fragment_main.
     */
    public static ToolFragmentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ToolFragmentMainBinding)bind(component, view, R.layout.tool_fragment_main);
    }

    public abstract void setViewModel(@Nullable ToolMainViewModel viewModel);

    public abstract void setClickHandler(@Nullable ToolMainFragment.MainClickHandler clickHandler);

}
