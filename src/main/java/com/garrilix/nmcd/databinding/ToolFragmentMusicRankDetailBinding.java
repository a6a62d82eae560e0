/*
 * Declares the view fields and bindable variables for the music-rank detail layout, and offers
 * static ways to inflate or bind that layout. A concrete subclass supplies the two setters. Every
 * inflate and bind overload ends in the library's inflateInternal or bind with
 * R.layout.tool_fragment_music_rank_detail, using the default component unless one is passed in.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.garrilix.nmcd.R;
import com.garrilix.nmcd.ui.fragment.ToolMusicRankDetailFragment;
import com.garrilix.nmcd.viewmodel.ToolMainBannerDetailViewModel;

public abstract class ToolFragmentMusicRankDetailBinding extends ViewDataBinding {
   @NonNull
   public final RecyclerView rvMusic;
   @NonNull
   public final ShapeLinearLayout shapeLayout;
   /**
    * The setter notifies BR.VM after writing this field, so observers of the binding learn about
    * the new model.
    */
   @Bindable
   protected ToolMainBannerDetailViewModel viewModel;
   @Bindable
   protected ToolMusicRankDetailFragment.ClickProxy click;

   /**
    * rvMusic and shapeLayout are final, so a subclass must pass the views it already found;
    * _localFieldCount tells the base class how many observables it will register.
    */
   protected ToolFragmentMusicRankDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvMusic, ShapeLinearLayout shapeLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.rvMusic = rvMusic;
      this.shapeLayout = shapeLayout;
   }

   public abstract void setViewModel(@Nullable ToolMainBannerDetailViewModel viewModel);

   public abstract void setClick(@Nullable ToolMusicRankDetailFragment.ClickProxy click);

   @NonNull
   public static ToolFragmentMusicRankDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ToolFragmentMusicRankDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<ToolFragmentMusicRankDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_music_rank_detail, root, attachToRoot, component);
   }

   @NonNull
   public static ToolFragmentMusicRankDetailBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ToolFragmentMusicRankDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return ViewDataBinding.<ToolFragmentMusicRankDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_music_rank_detail, null, false, component);
   }

   /**
    * Wraps a view that was already inflated; the cast assumes the view came from
    * R.layout.tool_fragment_music_rank_detail.
    */
   public static ToolFragmentMusicRankDetailBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ToolFragmentMusicRankDetailBinding bind(@NonNull View view, @Nullable Object component) {
      return (ToolFragmentMusicRankDetailBinding)bind(component, view, R.layout.tool_fragment_music_rank_detail);
   }
}
