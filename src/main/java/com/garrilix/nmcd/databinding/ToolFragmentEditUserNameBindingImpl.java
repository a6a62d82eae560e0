/*
 * Binds the edit-user-name layout: the root and the edit text are located by tag, the title bar by
 * id, and the edit text is filled from the view model's userName LiveData. Setting a view model or
 * a LiveData emission sets a bit in mDirtyFlags and requests a rebind. executeBindings snapshots
 * and clears the bits and writes the text when a relevant bit is set. There is no included layout
 * and no click listener, so invalidation and pending checks concern only this binding.
 */
package com.garrilix.nmcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.nmcd.BR;
import com.garrilix.nmcd.R;

public class ToolFragmentEditUserNameBindingImpl extends ToolFragmentEditUserNameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1;
    static {
        // No included layouts; the title bar is a plain view found by id at index 2.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 2);
    }


    public ToolFragmentEditUserNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root layout, 1 edit text, 2 title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolFragmentEditUserNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: id 0, the userName LiveData.
        super(bindingComponent, root, 1
            , (com.hjq.shape.view.ShapeEditText) bindings[1]
            , (com.hjq.bar.TitleBar) bindings[2]
            );
        this.editText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in the 0xb mask, so the first executeBindings writes the text.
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
        if (BR.VM == variableId) {
            setViewModel((com.garrilix.nmcd.viewmodel.ToolEditUserInfoViewModel) variable);
        }
        else if (BR.CLICK == variableId) {
            setClickHandler((com.garrilix.nmcd.ui.fragment.ToolEditUserNameFragment.EditUserNameClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.nmcd.viewmodel.ToolEditUserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in the 0xb mask, so the next pass reads userName from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.VM);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.garrilix.nmcd.ui.fragment.ToolEditUserNameFragment.EditUserNameClickHandler ClickHandler) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        // A whole-object change from the LiveData sets 0x1, which is part of the 0xb mask.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so bits set during this pass trigger a later
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserNameGetValue = null;
        com.garrilix.nmcd.viewmodel.ToolEditUserInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserName = null;

        // 0xb = 0x8 | 0x2 | 0x1. Example: a userName emission sets 0x1, and 0x1 & 0xb is 1, so the
        // LiveData is re-registered and its value read.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
                // Passing null when there is no view model drops the old observer at local field
                // 0.
                updateLiveDataRegistration(0, viewModelUserName);


                if (viewModelUserName != null) {
                    // read viewModel.userName.getValue()
                    viewModelUserNameGetValue = viewModelUserName.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // TextViewBindingAdapter.setText skips the write when the content is unchanged, so
            // re-sending the same value does not reset the text being edited; a null value leaves
            // the field empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelUserNameGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
