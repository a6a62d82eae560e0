/*
 * Declares view handles and bindable variables for the sound search layout, and the static ways to
 * inflate it or attach it to existing views. The constructor receives fourteen views from the
 * concrete binding and keeps ten of them as public fields. Every inflate and bind overload passes
 * R.layout.tool_fragment_search_sound to ViewDataBinding. The view model and click handler arrive
 * later through the two abstract setters.
 */
package com.garrilix.nmcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.donkingliang.labels.LabelsView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.nmcd.R;
import com.garrilix.nmcd.ui.fragment.ToolSearchSoundFragment;
import com.garrilix.nmcd.viewmodel.SearchSoundViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ToolFragmentSearchSoundBinding extends ViewDataBinding {

	/**
	 * Shown or hidden by the concrete binding from viewModel.listEmpty.
	 */
	@NonNull
	public final ConstraintLayout clContent;

	/**
	 * Visible when emptyHintVisible is true, the opposite of clSoundList.
	 */
	@NonNull
	public final ShapeConstraintLayout shapeRootLayout;

	@NonNull
	public final ConstraintLayout clSoundList;

	/**
	 * Its text follows viewModel.keyword and its clicks go to ProxyClick.onSearchEditClick.
	 */
	@NonNull
	public final EditText etSearch;

	/**
	 * Shown only while searchLoading is true; its clicks go to onClearClick.
	 */
	@NonNull
	public final AppCompatImageView ivClear;

	@NonNull
	public final LabelsView labelsView;

	@NonNull
	public final MagicIndicator magicIndicator;

	@NonNull
	public final RecyclerView rvSoundHot;

	@NonNull
	public final TitleBar titleBar;

	@NonNull
	public final ViewPager2 vpNews;

	/**
	 * Read when a click happens, so it may be set before or after the view model.
	 */
	@Bindable
	protected ToolSearchSoundFragment.ProxyClick proxyClick;

	@Bindable
	protected SearchSoundViewModel viewModel;

	/**
	 * The argument order must match the casts in the concrete constructor; swapping two views of
	 * the same type would still compile but wire up the wrong view.
	 */
	protected ToolFragmentSearchSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ShapeConstraintLayout clSearchEdit, ConstraintLayout clContent,
			ShapeConstraintLayout shapeRootLayout, ConstraintLayout clSoundList,
			EditText etSearch, AppCompatImageView ivClear, ImageView ivSearch,
			LabelsView labelsView, MagicIndicator magicIndicator, RecyclerView rvSoundHot,
			TextView textView10, TitleBar titleBar, TextView tvTitle,
			ViewPager2 vpNews) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clContent = clContent;
		this.shapeRootLayout = shapeRootLayout;
		this.clSoundList = clSoundList;
		this.etSearch = etSearch;
		this.ivClear = ivClear;
		this.labelsView = labelsView;
		this.magicIndicator = magicIndicator;
		this.rvSoundHot = rvSoundHot;
		this.titleBar = titleBar;
		this.vpNews = vpNews;
	}

	public abstract void setViewModel(@Nullable SearchSoundViewModel viewModel);

	public abstract void setProxyClick(
			@Nullable ToolSearchSoundFragment.ProxyClick proxyClick);

	@NonNull
	public static ToolFragmentSearchSoundBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and does not attach, so the root's layout_ attributes apply only
		// once it is added to a container.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ToolFragmentSearchSoundBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return ViewDataBinding.<ToolFragmentSearchSoundBinding>inflateInternal(inflater, R.layout.tool_fragment_search_sound, null, false, component);
	}

	@NonNull
	public static ToolFragmentSearchSoundBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default binding component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ToolFragmentSearchSoundBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ToolFragmentSearchSoundBinding>inflateInternal(inflater, R.layout.tool_fragment_search_sound, root, attachToRoot, component);
	}

	public static ToolFragmentSearchSoundBinding bind(@NonNull View view) {
		// For a view tree already inflated from this layout.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ToolFragmentSearchSoundBinding bind(@NonNull View view,
			@Nullable Object component) {
		return (ToolFragmentSearchSoundBinding)bind(component, view, R.layout.tool_fragment_search_sound);
	}
}
