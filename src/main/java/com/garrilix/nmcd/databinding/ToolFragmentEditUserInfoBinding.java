/*
 * Declares the typed binding for the edit-user-info layout: public fields for ivHead, view9 and
 * the included white title bar binding, plus bindable click handler and view model slots that a
 * subclass fills through the abstract setters. All the static inflate and bind helpers end in
 * inflateInternal or bind with R.layout.tool_fragment_edit_user_info. The shorter overloads pass
 * DataBindingUtil's default component.
 */
package com.garrilix.nmcd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.garrilix.nmcd.R;
import com.garrilix.nmcd.ui.fragment.ToolEditUserInfoFragment;
import com.garrilix.nmcd.viewmodel.ToolEditUserInfoViewModel;

public abstract class ToolFragmentEditUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivHead;
    @NonNull
    public final View view9;
    /**
     * Stored by the subclass's setClickHandler and read by the implementation when a click
     * arrives.
     */
    @Bindable
    protected ToolEditUserInfoFragment.EditUserInfoClickHandler mClickHandler;
    @Bindable
    protected ToolEditUserInfoViewModel mViewModel;

    @NonNull
    public final TitleBarWhiteBinding titleBar;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; only
     * titleBar, ivHead and view9 are kept as fields here.
     */
    protected ToolFragmentEditUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, ConstraintLayout constraintLayout, TitleBarWhiteBinding titleBar, AppCompatImageView ivHead, TextView textView16, View view9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.ivHead = ivHead;
        this.view9 = view9;
    }

    public abstract void setClickHandler(@Nullable com.garrilix.nmcd.ui.fragment.ToolEditUserInfoFragment.EditUserInfoClickHandler ClickHandler);

    public abstract void setViewModel(@Nullable com.garrilix.nmcd.viewmodel.ToolEditUserInfoViewModel ViewModel);


    @NonNull
    public static ToolFragmentEditUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument overload, which fixes the
        // layout id.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolFragmentEditUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolFragmentEditUserInfoBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from tool_fragment_edit_user_info; the layout id passed
        // further down tells the base class which binding to build.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolFragmentEditUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ToolFragmentEditUserInfoBinding>inflateInternal(inflater, R.layout.tool_fragment_edit_user_info, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ToolFragmentEditUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent, so the root's layout parameters are not resolved against a
        // container.
        return androidx.databinding.ViewDataBinding.<ToolFragmentEditUserInfoBinding>inflateInternal(inflater, R.layout.tool_fragment_edit_user_info, null, false, component);
    }
    @Deprecated
    public static ToolFragmentEditUserInfoBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ToolFragmentEditUserInfoBinding)bind(component, view, R.layout.tool_fragment_edit_user_info);
    }
}
