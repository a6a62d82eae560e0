/*
 * Declares the view handles and bindable variables for the music user detail layout, and the
 * static ways to inflate it or attach it to existing views. Every inflate and bind overload passes
 * R.layout.tool_fragment_music_user_detail to ViewDataBinding, which returns the concrete binding
 * for that layout. Callers then supply a view model and a click handler through the two abstract
 * setters.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.garrilix.nmcd.R;
import com.garrilix.nmcd.ui.fragment.ToolMusicUserDetailFragment;
import com.garrilix.nmcd.viewmodel.ToolMusicUserDetailViewModel;

public abstract class ToolFragmentMusicUserDetailBinding extends ViewDataBinding {

	/**
	 * Exposed for callers to configure; no binding expression in the concrete class writes to it.
	 */
	@NonNull
	public final RecyclerView rvMusic;

	/**
	 * Its clicks reach ProxyClick.onShapeLayoutClick through the concrete binding.
	 */
	@NonNull
	public final ShapeLinearLayout shapeLinearLayout;

	/**
	 * Read by the concrete binding when it refreshes the title text, and replaced only through
	 * setViewModel.
	 */
	@Bindable
	protected ToolMusicUserDetailViewModel viewModel;

	/**
	 * Looked up when a click happens, not while binding, so replacing it needs no view refresh.
	 */
	@Bindable
	protected ToolMusicUserDetailFragment.ProxyClick proxyClick;

	/**
	 * Called by the concrete binding with views it has already found in the inflated tree; two of
	 * them are kept as public fields.
	 */
	protected ToolFragmentMusicUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
			RecyclerView rvMusic, ShapeConstraintLayout shapeConstraintLayout3,
			ShapeLinearLayout shapeLinearLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rvMusic = rvMusic;
		this.shapeLinearLayout = shapeLinearLayout;
	}

	public abstract void setViewModel(@Nullable ToolMusicUserDetailViewModel viewModel);

	public abstract void setProxyClick(@Nullable ToolMusicUserDetailFragment.ProxyClick proxyClick);

	@NonNull
	public static ToolFragmentMusicUserDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates to the component overload, passing the default binding component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ToolFragmentMusicUserDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ToolFragmentMusicUserDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_music_user_detail, root, attachToRoot, component);
	}

	@NonNull
	public static ToolFragmentMusicUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and does not attach, so the root's layout_ attributes take
		// effect only once it is added to a container.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ToolFragmentMusicUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ToolFragmentMusicUserDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_music_user_detail, null, false, component);
	}

	public static ToolFragmentMusicUserDetailBinding bind(@NonNull View view) {
		// Use this for a view tree already inflated from this layout, instead of inflating a new
		// one.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ToolFragmentMusicUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
		return (ToolFragmentMusicUserDetailBinding)bind(component, view, R.layout.tool_fragment_music_user_detail);
	}
}
