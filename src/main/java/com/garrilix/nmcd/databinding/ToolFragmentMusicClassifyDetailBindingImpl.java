/*
 * Binds a music-classify detail layout. The view model's playTitle LiveData fills a TextView, a
 * tap on the ShapeLinearLayout is routed to a ClickProxy, and a white title-bar layout is included
 * as a child binding. Setters and field-change callbacks only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes that mask, resets it to zero under the lock, and applies
 * only the parts whose bits are set. The child binding is invalidated, rebound and given the
 * lifecycle owner together with this one.
 */
package com.garrilix.nmcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.garrilix.nmcd.BR;
import com.garrilix.nmcd.R;

import unnamed.CallbackListener;

/**
 * Serves as the click target for its own CallbackListener, which is built with this object and
 * source id 1.
 */
public class ToolFragmentMusicClassifyDetailBindingImpl extends ToolFragmentMusicClassifyDetailBinding implements CallbackListener.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in all: slot 0 is the root, which includes title_bar_white into slot
        // 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_white"},
            new int[] {3},
            new int[] {com.example.library_mvvm.R.layout.title_bar_white});
        // These two views are located only by id, in slots 4 and 5, and have no expressions bound
        // to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shapeConstraintLayout3, 4);
        sViewsWithIds.put(R.id.rvMusic, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ToolFragmentMusicClassifyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolFragmentMusicClassifyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the included title bar and 1 is
        // vm.playTitle, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.example.library_mvvm.databinding.TitleBarWhiteBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[1]
            );
        // Links the included title bar to this binding as its container.
        setContainedBinding(this.includedLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.ivClassify.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CallbackListener(this, 1);
        // Replaces the all-ones initial mask with exactly 0x10, so the first pass both sets the
        // title text and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here, because executeBindings also rebinds
        // the child.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.garrilix.nmcd.viewmodel.ToolMainBannerDetailViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.nmcd.ui.fragment.ToolMusicClassifyDetailFragment.ClickProxy) variable);
        }
        else {
            // Ids other than vm and click are rejected, and false tells the caller nothing was
            // set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garrilix.nmcd.viewmodel.ToolMainBannerDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.garrilix.nmcd.ui.fragment.ToolMusicClassifyDetailFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 appears in no mask in executeBindings, because mClick is read fresh in
            // _internalCallbackOnClick at tap time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((TitleBarWhiteBinding) object, fieldId);
            case 1 :
                return onChangeVmPlayTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(TitleBarWhiteBinding IncludedLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is in no mask below, since the child applies its own changes through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPlayTitle(MutableLiveData<String> VmPlayTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and zeroing it under the lock means any change that arrives during
            // binding lands in a fresh mask for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.nmcd.viewmodel.ToolMainBannerDetailViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.String> vmPlayTitle = null;
        java.lang.String vmPlayTitleGetValue = null;

        // For example, setVm leaves 0x4, and 0x4 & 0x16 = 0x4, so the title is read again.
        // setClick leaves 0x8, and 0x8 & 0x16 = 0, so this block is skipped.
        if ((dirtyFlags & 0x16L) != 0) {



                if (vm != null) {
                    // read vm.playTitle
                    vmPlayTitle = vm.getPlayTitle();
                }
                // Moves the field-1 observer to the current LiveData, or drops it when vm is null,
                // so later value changes raise bit 0x2.
                updateLiveDataRegistration(1, vmPlayTitle);


                if (vmPlayTitle != null) {
                    // read vm.playTitle.getValue()
                    vmPlayTitleGetValue = vmPlayTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // A null vm or an unset LiveData yields null here, which clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmPlayTitleGetValue);
        }
        // The listener is set only on a full invalidation, because mCallback1 never changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivClassify.setOnClickListener(mCallback1);
        }
        // Runs the included title bar's own pending bindings after this layout's.
        executeBindingsOn(includedLayout);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean clickJavaLangObjectNull = false;
        com.garrilix.nmcd.ui.fragment.ToolMusicClassifyDetailFragment.ClickProxy click = mClick;



        // Until a ClickProxy is set, taps are ignored.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedLayout
        flag 1 (0x2L): vm.playTitle
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
