/*
 * Concrete binding for the music user detail layout: it keeps a bit set of pending work, turns
 * setter calls and LiveData changes into bits, and applies them to the views in executeBindings.
 * The title TextView follows viewModel.getTitleText(), observed as local field 0, and the
 * ShapeLinearLayout forwards clicks to ProxyClick.onShapeLayoutClick. Setters and change callbacks
 * only set bits and request a rebind, and the views change later when executeBindings consumes
 * those bits.
 */
package com.garrilix.nmcd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.nmcd.BR;
import com.garrilix.nmcd.R;

public class ToolFragmentMusicUserDetailBindingImpl extends ToolFragmentMusicUserDetailBinding implements unnamed.CallbackListener.ClickListener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Puts the views that have ids but no binding expression into slots 3 and 4; the bound views
	 * take slots 0 to 2.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.shapeConstraintLayout3, 3);
		sViewsWithIds.put(R.id.rvMusic, 4);
	}

	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	@NonNull
	private final TextView mboundView2;

	/**
	 * The only click listener here; its id 1 is never checked because _internalCallbackOnClick has
	 * no switch.
	 */
	@Nullable
	private final View.OnClickListener mCallback3;

	// bit flags of the bindings still to be executed
	private long mDirtyFlags = -1;

	public ToolFragmentMusicUserDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// Five slots: the root, the shape layout, the title text and the two id-mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private ToolFragmentMusicUserDetailBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// One observed field slot, used by the title LiveData registered as local field 0.
		super(bindingComponent, root, 1
			, (androidx.recyclerview.widget.RecyclerView) bindings[4]
			, (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
			, (com.hjq.shape.layout.ShapeLinearLayout) bindings[1]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView2 = (TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.shapeLinearLayout.setTag(null);
		// Links the root view to this binding so a later bind on the same view can find it.
		setRootTag(root);
		// listeners
		mCallback3 = new unnamed.CallbackListener(this, 1);
		// Marks everything dirty so the first executeBindings pass sets both the title and the
		// click listener.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x8 is the full-refresh bit; every mask in executeBindings includes it, so every
				// binding reruns.
				mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Returns false for an id this layout does not declare; a value of the wrong type throws
		// ClassCastException.
		if (BR.VM == variableId) {
			setViewModel((com.garrilix.nmcd.viewmodel.ToolMusicUserDetailViewModel) variable);
		}
		else if (BR.CLICK == variableId) {
			setProxyClick((com.garrilix.nmcd.ui.fragment.ToolMusicUserDetailFragment.ProxyClick) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable com.garrilix.nmcd.viewmodel.ToolMusicUserDetailViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			// Bit 0x2 is in mask 0xb, so the title is reread, but not in 0x8, so the listener is
			// not attached again.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.VM);
		super.requestRebind();
	}
	@Override
	public void setProxyClick(@Nullable com.garrilix.nmcd.ui.fragment.ToolMusicUserDetailFragment.ProxyClick ProxyClick) {
		this.proxyClick = ProxyClick;
		synchronized(this) {
			// No mask tests bit 0x4, so this only notifies and requests a rebind; the new handler
			// takes effect at the next click.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.CLICK);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
		// Only a whole-object change sets bit 0x1; returning true lets the base class schedule a
		// rebind, while false leaves the flags untouched.
		if (fieldId == BR.ALL) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Snapshot and clear under the lock, so a change that arrives while the views update sets
		// fresh bits and causes another pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		androidx.lifecycle.LiveData<java.lang.String> viewModelTitleText = null;
		java.lang.String viewModelTitleTextGetValue = null;
		com.garrilix.nmcd.viewmodel.ToolMusicUserDetailViewModel viewModel = this.viewModel;

		if ((dirtyFlags & 0xbL) != 0) {



				// With no view model the LiveData stays null, so registration 0 is dropped and the
				// text is set to null.
				if (viewModel != null) {
					// read viewModel.titleText
					viewModelTitleText = viewModel.getTitleText();
				}
				// Moves the observer to the current LiveData, so a new view model's title is
				// watched and the old one no longer is.
				updateLiveDataRegistration(0, viewModelTitleText);


				if (viewModelTitleText != null) {
					// read viewModel.titleText.getValue()
					viewModelTitleTextGetValue = viewModelTitleText.getValue();
				}
		}
		if ((dirtyFlags & 0xbL) != 0) {

			// Uses the same mask as the read above, so the value written is always the one just
			// computed.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleTextGetValue);
		}
		// Only a full refresh attaches the listener; it stays in place across later view model
		// changes.
		if ((dirtyFlags & 0x8L) != 0) {

			this.shapeLinearLayout.setOnClickListener(mCallback3);
		}
	}
	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
		com.garrilix.nmcd.ui.fragment.ToolMusicUserDetailFragment.ProxyClick proxyClick = this.proxyClick;
		// proxyClick != null
		boolean proxyClickJavaLangObjectNull = false;



		proxyClickJavaLangObjectNull = (proxyClick) != (null);
		// Without a handler the click is ignored.
		if (proxyClickJavaLangObjectNull) {



			proxyClick.onShapeLayoutClick();
		}
	}
}
