/*
 * Declares the typed binding for the edit-user-name layout: an editText field, a TitleBar view (a
 * plain view, not an included binding) and a bindable slot for the ToolEditUserInfoViewModel.
 * Subclasses supply both abstract setters. The static inflate and bind helpers all resolve to
 * R.layout.tool_fragment_edit_user_name, and the short ones pass DataBindingUtil's default
 * component.
 */
package com.garrilix.nmcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.garrilix.nmcd.R;
import com.garrilix.nmcd.viewmodel.ToolEditUserInfoViewModel;

public abstract class ToolFragmentEditUserNameBinding extends ViewDataBinding {
    @NonNull
    public final ShapeEditText editText;
    /**
     * Same view model type as the edit-user-info binding; the implementation reads its userName
     * LiveData into editText.
     */
    @Bindable
    protected ToolEditUserInfoViewModel mViewModel;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Keeps only the two view references; _localFieldCount goes to the base class, which tracks
     * that many observed fields.
     */
    protected ToolFragmentEditUserNameBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeEditText editText, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.titleBar = titleBar;
    }

    public abstract void setClickHandler(@Nullable com.garrilix.nmcd.ui.fragment.ToolEditUserNameFragment.EditUserNameClickHandler ClickHandler);

    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.garrilix.nmcd.viewmodel.ToolEditUserInfoViewModel ViewModel);


    @NonNull
    public static ToolFragmentEditUserNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolFragmentEditUserNameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolFragmentEditUserNameBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolFragmentEditUserNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Every inflate path ends here or in the overload below; the layout id tells the base
        // class which implementation to build.
        return androidx.databinding.ViewDataBinding.<ToolFragmentEditUserNameBinding>inflateInternal(inflater, R.layout.tool_fragment_edit_user_name, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ToolFragmentEditUserNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ToolFragmentEditUserNameBinding>inflateInternal(inflater, R.layout.tool_fragment_edit_user_name, null, false, component);
    }
    @Deprecated
    public static ToolFragmentEditUserNameBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Works on a view already inflated from tool_fragment_edit_user_name.
        return (ToolFragmentEditUserNameBinding)bind(component, view, R.layout.tool_fragment_edit_user_name);
    }
}
