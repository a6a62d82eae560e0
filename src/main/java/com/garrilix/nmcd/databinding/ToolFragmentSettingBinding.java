/*
 * Holds typed references to the views of the tool settings layout and the listener variable it
 * binds, and offers static factories that inflate or bind that layout. Each factory ends in the
 * data binding library's inflateInternal or bind with the tool_fragment_setting resource, so
 * callers get a concrete subclass instance. The factory forms without a component argument pass
 * the library's default component.
 */
package com.garrilix.nmcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.garrilix.nmcd.R;
import com.garrilix.nmcd.ui.fragment.ToolSettingFragment;
import com.garrilix.nmcd.viewmodel.ToolUserViewModel;

/**
 * Subclasses supply setViewModel and setListener, and the library calls them when a variable is
 * set by id.
 */
public abstract class ToolFragmentSettingBinding extends ViewDataBinding {
  /**
   * Binding for the included white title bar layout, so its views and variables are reached
   * through this object rather than as plain views.
   */
  @NonNull
  public final TitleBarWhiteBinding titleBar;

  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View divider;

  /**
   * Listener the layout's click handling calls; it is read when the click happens, so replacing it
   * takes effect on the next click.
   */
  @Bindable
  protected ToolSettingFragment.ToolSettingListener listener;

  /**
   * Receives views already resolved by the subclass; _localFieldCount is passed through to size
   * the base class's tracking of observed fields.
   */
  protected ToolFragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, TitleBarWhiteBinding titleBar, RecyclerView userList,
      TextView actionText, TextView textView17, TextView textView18, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.userList = userList;
    this.actionText = actionText;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable ToolUserViewModel viewModel);

  public abstract void setListener(@Nullable ToolSettingFragment.ToolSettingListener listener);

  @NonNull
  public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component; see the four-argument form for how root and
    // attachToRoot are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, attachToRoot decides whether the inflated view is added to it, and
    // root supplies its layout params.
    return ViewDataBinding.<ToolFragmentSettingBinding>inflateInternal(inflater, R.layout.tool_fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout params.
    return ViewDataBinding.<ToolFragmentSettingBinding>inflateInternal(inflater, R.layout.tool_fragment_setting, null, false, component);
  }

  public static ToolFragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from tool_fragment_setting, whose layout id
    // selects the binding class.
    return (ToolFragmentSettingBinding)bind(component, view, R.layout.tool_fragment_setting);
  }
}
