/*
 * Declares the binding for the user tool screen: public references to its header, tab indicator
 * and pager views, plus the view model and listener variables the layout reads. Static factories
 * inflate or bind the tool_fragment_user layout through the data binding library and return a
 * subclass instance. The forms without a component argument use the library's default one. Setting
 * the variables through the abstract setters is what schedules the view updates in the
 * implementation.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.nmcd.R;
import com.garrilix.nmcd.ui.fragment.ToolUserFragment;
import com.garrilix.nmcd.viewmodel.ToolUserViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ToolFragmentUserBinding extends ViewDataBinding {
  /**
   * Back icon; the implementation attaches a click callback that forwards to the listener's back
   * handler.
   */
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Shortcut button whose clicks are forwarded to the listener's shortcut handler.
   */
  @NonNull
  public final ShapeTextView shortcutBtn;

  /**
   * Shows the value of the view model's subtitle LiveData.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View view8;

  @NonNull
  public final ViewPager2 vpNews;

  /**
   * Source of the username and subtitle texts; a null view model leaves both texts cleared on the
   * next binding pass.
   */
  @Bindable
  protected ToolUserViewModel viewModel;

  /**
   * Receives back and shortcut clicks; it is read at click time, so a null listener just drops
   * them.
   */
  @Bindable
  protected ToolUserFragment.ToolUserListener listener;

  /**
   * The subclass resolves the views before this runs; _localFieldCount sizes the base class's
   * tracking of observed fields.
   */
  protected ToolFragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, AppCompatImageView appCompatImageView4,
      FrameLayout flTranslucent, AppCompatImageView ivHead, MagicIndicator magicIndicator,
      ShapeFrameLayout top, ShapeTextView shortcutBtn, TextView subtitleText, View view8,
      ViewPager2 vpNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.flTranslucent = flTranslucent;
    this.ivHead = ivHead;
    this.magicIndicator = magicIndicator;
    this.shortcutBtn = shortcutBtn;
    this.subtitleText = subtitleText;
    this.view8 = view8;
    this.vpNews = vpNews;
  }

  public abstract void setViewModel(@Nullable ToolUserViewModel viewModel);

  public abstract void setListener(@Nullable ToolUserFragment.ToolUserListener listener);

  @NonNull
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<ToolFragmentUserBinding>inflateInternal(inflater, R.layout.tool_fragment_user, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached.
    return ViewDataBinding.<ToolFragmentUserBinding>inflateInternal(inflater, R.layout.tool_fragment_user, null, false, component);
  }

  public static ToolFragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from tool_fragment_user.
    return (ToolFragmentUserBinding)bind(component, view, R.layout.tool_fragment_user);
  }
}
