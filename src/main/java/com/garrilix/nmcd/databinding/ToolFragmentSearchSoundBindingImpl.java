/*
 * Concrete binding for the sound search layout: it turns five LiveData values of
 * SearchSoundViewModel into view visibility, text and cursor state, and routes three clicks to
 * ProxyClick. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes the bits, rereads only the values whose bits are set and updates
 * only the views tied to them. Bits 0x1 to 0x10 stand for listEmpty, emptyHintVisible, keyword,
 * retryVisible and searchLoading, which are also local field ids 0 to 4. Bit 0x20 means a new view
 * model, 0x40 a new click handler and 0x80 a full refresh.
 */
package com.garrilix.nmcd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.nmcd.BR;
import com.garrilix.nmcd.R;

public class ToolFragmentSearchSoundBindingImpl extends ToolFragmentSearchSoundBinding implements unnamed.CallbackListener.ClickListener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Gives slots 7 to 15 to views that have ids but no binding expression; slots 0 to 6 hold the
	 * bound views.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.titleBar, 7);
		sViewsWithIds.put(R.id.clSearchEdit, 8);
		sViewsWithIds.put(R.id.ivSearch, 9);
		sViewsWithIds.put(R.id.textView10, 10);
		sViewsWithIds.put(R.id.labelsView, 11);
		sViewsWithIds.put(R.id.tvTitle, 12);
		sViewsWithIds.put(R.id.rvSoundHot, 13);
		sViewsWithIds.put(R.id.magicIndicator, 14);
		sViewsWithIds.put(R.id.vpNews, 15);
	}

	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	/**
	 * The image in slot 4, whose clicks go to onImageClick; it has no public field.
	 */
	@NonNull
	private final AppCompatImageView mboundView4;

	/**
	 * The three listeners carry ids 3, 1 and 2, which match the cases in _internalCallbackOnClick:
	 * the image, the search box and the clear icon.
	 */
	@Nullable
	private final View.OnClickListener mCallback17;

	@Nullable
	private final View.OnClickListener mCallback18;

	@Nullable
	private final View.OnClickListener mCallback19;

	// bit flags of the bindings still to be executed
	private long mDirtyFlags = -1;

	public ToolFragmentSearchSoundBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// Sixteen slots, indices 0 to 15, covering the bound views and the ids in sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
	}

	private ToolFragmentSearchSoundBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Five observed field slots, one for each LiveData registered in executeBindings.
		super(bindingComponent, root, 5
			, (com.hjq.shape.layout.ShapeConstraintLayout) bindings[8]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
			, (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
			, (android.widget.EditText) bindings[1]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[2]
			, (android.widget.ImageView) bindings[9]
			, (com.donkingliang.labels.LabelsView) bindings[11]
			, (net.lucode.hackware.magicindicator.MagicIndicator) bindings[14]
			, (androidx.recyclerview.widget.RecyclerView) bindings[13]
			, (android.widget.TextView) bindings[10]
			, (com.hjq.bar.TitleBar) bindings[7]
			, (android.widget.TextView) bindings[12]
			, (androidx.viewpager2.widget.ViewPager2) bindings[15]
			);
		this.clContent.setTag(null);
		this.shapeRootLayout.setTag(null);
		this.clSoundList.setTag(null);
		this.etSearch.setTag(null);
		this.ivClear.setTag(null);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
		this.mboundView4.setTag(null);
		// Links the root view to this binding so bind on the same view can return it.
		setRootTag(root);
		// listeners
		mCallback17 = new unnamed.CallbackListener(this, 3);
		mCallback18 = new unnamed.CallbackListener(this, 1);
		mCallback19 = new unnamed.CallbackListener(this, 2);
		// Sets the 0x80 bit so the first pass evaluates all five values and attaches the
		// listeners.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces the flags rather than ORing them; 0x80 alone is enough because every
				// mask below includes it.
				mDirtyFlags = 0x80L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit counts, including 0x40, which no branch tests; the next executeBindings
			// pass clears it anyway.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Returns false for an id this layout does not declare; a value of the wrong type throws
		// ClassCastException.
		boolean variableSet = true;
		if (BR.VM == variableId) {
			setViewModel((com.garrilix.nmcd.viewmodel.SearchSoundViewModel) variable);
		}
		else if (BR.CLICK == variableId) {
			setProxyClick((com.garrilix.nmcd.ui.fragment.ToolSearchSoundFragment.ProxyClick) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable com.garrilix.nmcd.viewmodel.SearchSoundViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			// 0x20 is in masks 0xa1, 0xa2, 0xa4, 0xa8 and 0xb0, so a new view model rereads all
			// five values and re-registers their observers.
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(BR.VM);
		super.requestRebind();
	}
	@Override
	public void setProxyClick(@Nullable com.garrilix.nmcd.ui.fragment.ToolSearchSoundFragment.ProxyClick ProxyClick) {
		this.proxyClick = ProxyClick;
		synchronized(this) {
			// 0x40 is in no mask; the handler is read when a click happens, so no view needs
			// rebinding.
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(BR.CLICK);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot passed to updateLiveDataRegistration, and each slot maps to one
		// bit; for example, slot 3 (retryVisible) sets 0x8.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelListEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 1 :
				return onChangeViewModelEmptyHintVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 2 :
				return onChangeViewModelKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 3 :
				return onChangeViewModelRetryVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 4 :
				return onChangeViewModelSearchLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelListEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelListEmpty, int fieldId) {
		// Only whole-object notifications count; true tells the base class to schedule a rebind,
		// and any other field id leaves the flags untouched.
		if (fieldId == BR.ALL) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelEmptyHintVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyHintVisible, int fieldId) {
		// 0x2 reruns the block that sets both shapeRootLayout and clSoundList.
		if (fieldId == BR.ALL) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyword, int fieldId) {
		// 0x4 rereads keyword and rewrites the text of etSearch.
		if (fieldId == BR.ALL) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelRetryVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRetryVisible, int fieldId) {
		// 0x8 rereads retryVisible and updates the cursor of etSearch.
		if (fieldId == BR.ALL) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelSearchLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSearchLoading, int fieldId) {
		// 0x10 rereads searchLoading and toggles ivClear.
		if (fieldId == BR.ALL) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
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
		androidx.lifecycle.LiveData<java.lang.Boolean> viewModelListEmpty = null;
		java.lang.Boolean viewModelListEmptyGetValue = null;
		int clContentViewModelListEmptyViewVISIBLEViewGONE = 0;
		int clSoundListViewModelEmptyHintVisibleViewGONEViewVISIBLE = 0;
		int shapeRootLayoutViewModelEmptyHintVisibleViewVISIBLEViewGONE = 0;
		int ivClearViewModelSearchLoadingViewVISIBLEViewGONE = 0;
		androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyHintVisible = null;
		java.lang.Boolean viewModelEmptyHintVisibleGetValue = null;
		androidx.lifecycle.LiveData<java.lang.String> viewModelKeyword = null;
		boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRetryVisibleGetValue = false;
		boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSearchLoadingGetValue = false;
		androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSearchLoading = null;
		java.lang.Boolean viewModelSearchLoadingGetValue = null;
		com.garrilix.nmcd.viewmodel.SearchSoundViewModel viewModel = this.viewModel;
		androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRetryVisible = null;
		java.lang.String viewModelKeywordGetValue = null;
		java.lang.Boolean viewModelRetryVisibleGetValue = null;

		// 0xa1 is 0x80 | 0x20 | 0x1: a full refresh, a new view model or a listEmpty change; after
		// setViewModel only 0x20 is set, so all five value blocks run, while the 0x80-only
		// listener block is skipped.
		if ((dirtyFlags & 0xa1L) != 0) {

				if (viewModel != null) {
					// read viewModel.listEmpty
					viewModelListEmpty = viewModel.getListEmpty();
				}
				// Passing null when there is no view model drops the old observer for slot 0.
				updateLiveDataRegistration(0, viewModelListEmpty);


				if (viewModelListEmpty != null) {
					// read viewModel.listEmpty.getValue()
					viewModelListEmptyGetValue = viewModelListEmpty.getValue();
				}


				// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.listEmpty.getValue())
				boolean androidxDatabindingViewDataBindingSafeUnboxViewModelListEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelListEmptyGetValue);
			// safeUnbox above turns a null value or a missing view model into false, so this
			// branch chooses 0x4000 and clContent ends up GONE; these branch bits go only into the
			// local copy.
			if((dirtyFlags & 0xa1L) != 0) {
				if(androidxDatabindingViewDataBindingSafeUnboxViewModelListEmptyGetValue) {
						dirtyFlags |= 0x8000L;
				}
				else {
						dirtyFlags |= 0x4000L;
				}
			}


				// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.listEmpty.getValue()) ? View.VISIBLE : View.GONE
				clContentViewModelListEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelListEmptyGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}
		// 0xa2 is 0x80 | 0x20 | 0x2.
		if ((dirtyFlags & 0xa2L) != 0) {

				if (viewModel != null) {
					// read viewModel.emptyHintVisible
					viewModelEmptyHintVisible = viewModel.getEmptyHintVisible();
				}
				updateLiveDataRegistration(1, viewModelEmptyHintVisible);


				if (viewModelEmptyHintVisible != null) {
					// read viewModel.emptyHintVisible.getValue()
					viewModelEmptyHintVisibleGetValue = viewModelEmptyHintVisible.getValue();
				}


				// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyHintVisible.getValue())
				boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyHintVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyHintVisibleGetValue);
			// One flag drives two views in opposite ways: true shows shapeRootLayout and hides
			// clSoundList, while false or null does the reverse.
			if((dirtyFlags & 0xa2L) != 0) {
				if(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyHintVisibleGetValue) {
						dirtyFlags |= 0x200L;
						dirtyFlags |= 0x2000L;
				}
				else {
						dirtyFlags |= 0x100L;
						dirtyFlags |= 0x1000L;
				}
			}


				// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyHintVisible.getValue()) ? View.VISIBLE : View.GONE
				shapeRootLayoutViewModelEmptyHintVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyHintVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
				// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyHintVisible.getValue()) ? View.GONE : View.VISIBLE
				clSoundListViewModelEmptyHintVisibleViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyHintVisibleGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
		}
		// keyword is used as a String with no unboxing, so a missing view model or a null value
		// reaches setText as null.
		if ((dirtyFlags & 0xa4L) != 0) {

				if (viewModel != null) {
					// read viewModel.keyword
					viewModelKeyword = viewModel.getKeyword();
				}
				updateLiveDataRegistration(2, viewModelKeyword);


				if (viewModelKeyword != null) {
					// read viewModel.keyword.getValue()
					viewModelKeywordGetValue = viewModelKeyword.getValue();
				}
		}
		// The unboxed retryVisible is kept in a method-wide variable because the cursor binding
		// below uses the boolean itself rather than a visibility constant.
		if ((dirtyFlags & 0xa8L) != 0) {

				if (viewModel != null) {
					// read viewModel.retryVisible
					viewModelRetryVisible = viewModel.getRetryVisible();
				}
				updateLiveDataRegistration(3, viewModelRetryVisible);


				if (viewModelRetryVisible != null) {
					// read viewModel.retryVisible.getValue()
					viewModelRetryVisibleGetValue = viewModelRetryVisible.getValue();
				}


				// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.retryVisible.getValue())
				androidxDatabindingViewDataBindingSafeUnboxViewModelRetryVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRetryVisibleGetValue);
			if((dirtyFlags & 0xa8L) != 0) {
				if(androidxDatabindingViewDataBindingSafeUnboxViewModelRetryVisibleGetValue) {
						dirtyFlags |= 0x20000L;
				}
				else {
						dirtyFlags |= 0x10000L;
				}
			}
		}
		// 0xb0 is 0x80 | 0x20 | 0x10.
		if ((dirtyFlags & 0xb0L) != 0) {

				if (viewModel != null) {
					// read viewModel.searchLoading
					viewModelSearchLoading = viewModel.getSearchLoading();
				}
				updateLiveDataRegistration(4, viewModelSearchLoading);


				if (viewModelSearchLoading != null) {
					// read viewModel.searchLoading.getValue()
					viewModelSearchLoadingGetValue = viewModelSearchLoading.getValue();
				}


				// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.searchLoading.getValue())
				androidxDatabindingViewDataBindingSafeUnboxViewModelSearchLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchLoadingGetValue);
			// True shows ivClear; false or null hides it with GONE.
			if((dirtyFlags & 0xb0L) != 0) {
				if(androidxDatabindingViewDataBindingSafeUnboxViewModelSearchLoadingGetValue) {
						dirtyFlags |= 0x800L;
				}
				else {
						dirtyFlags |= 0x400L;
				}
			}


				// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.searchLoading.getValue()) ? View.VISIBLE : View.GONE
				ivClearViewModelSearchLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSearchLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}
		// Each view is written only under the same mask as the block that computed its value, so a
		// local still holding its default is never applied.
		if ((dirtyFlags & 0xa1L) != 0) {

			// A true listEmpty makes clContent VISIBLE.
			this.clContent.setVisibility(clContentViewModelListEmptyViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0xa2L) != 0) {

			this.shapeRootLayout.setVisibility(shapeRootLayoutViewModelEmptyHintVisibleViewVISIBLEViewGONE);
			this.clSoundList.setVisibility(clSoundListViewModelEmptyHintVisibleViewGONEViewVISIBLE);
		}
		// A null retryVisible counts as false here and hides the cursor.
		if ((dirtyFlags & 0xa8L) != 0) {

			this.etSearch.setCursorVisible(androidxDatabindingViewDataBindingSafeUnboxViewModelRetryVisibleGetValue);
		}
		// Listeners are attached only on a full refresh; a new view model or handler does not
		// attach them again.
		if ((dirtyFlags & 0x80L) != 0) {

			this.etSearch.setOnClickListener(mCallback18);
			this.ivClear.setOnClickListener(mCallback19);
			this.mboundView4.setOnClickListener(mCallback17);
		}
		if ((dirtyFlags & 0xa4L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelKeywordGetValue);
		}
		if ((dirtyFlags & 0xb0L) != 0) {

			this.ivClear.setVisibility(ivClearViewModelSearchLoadingViewVISIBLEViewGONE);
		}
	}
	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
		// sourceId is the id given to each CallbackListener in the constructor; an id with no case
		// does nothing.
		switch(sourceId) {
			case 3: {
				com.garrilix.nmcd.ui.fragment.ToolSearchSoundFragment.ProxyClick proxyClick = this.proxyClick;
				// proxyClick != null
				boolean proxyClickJavaLangObjectNull = false;



				proxyClickJavaLangObjectNull = (proxyClick) != (null);
				// A click that comes before setProxyClick, or after the handler was set to null,
				// is ignored.
				if (proxyClickJavaLangObjectNull) {



					proxyClick.onImageClick();
				}
				break;
			}
			case 1: {
				com.garrilix.nmcd.ui.fragment.ToolSearchSoundFragment.ProxyClick proxyClick = this.proxyClick;
				// proxyClick != null
				boolean proxyClickJavaLangObjectNull = false;



				proxyClickJavaLangObjectNull = (proxyClick) != (null);
				if (proxyClickJavaLangObjectNull) {



					// Case 1 is the search box, mCallback18.
					proxyClick.onSearchEditClick();
				}
				break;
			}
			case 2: {
				com.garrilix.nmcd.ui.fragment.ToolSearchSoundFragment.ProxyClick proxyClick = this.proxyClick;
				// proxyClick != null
				boolean proxyClickJavaLangObjectNull = false;



				proxyClickJavaLangObjectNull = (proxyClick) != (null);
				if (proxyClickJavaLangObjectNull) {



					// Case 2 is the clear icon, mCallback19, which can only be clicked while
					// searchLoading shows it.
					proxyClick.onClearClick();
				}
				break;
			}
		}
	}
}
