/*
 * Connects the settings layout to its variables: on construction it resolves every tagged view
 * into a slot array, wires the included title bar as a child binding, creates one click callback
 * and marks the initial-binding flag. Setters and change notifications set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, attaches the click callback
 * on the initial pass and lets the title bar run its own pending bindings. A click on the action
 * text reaches _internalCallbackOnClick, which forwards to the current listener if one is set.
 */
package com.garrilix.nmcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.nmcd.R;
import com.garrilix.nmcd.BR;
import com.garrilix.nmcd.viewmodel.ToolUserViewModel;

import unnamed.CallbackListener;

public class ToolFragmentSettingBindingImpl extends ToolFragmentSettingBinding implements CallbackListener.ClickListener {

    /**
     * Describes the title bar include: it sits inside slot 0, the root, and its binding is stored
     * in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views without binding expressions to slots 3 to 7; the root, action text and
     * title bar fill slots 0 to 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listener
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    // runtime information
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"title_bar_white"}
            , new int[] {2}
            , new int[] {com.example.library_mvvm.R.layout.title_bar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 3);
        sViewsWithIds.put(R.id.textView17, 4);
        sViewsWithIds.put(R.id.textView18, 5);
        sViewsWithIds.put(R.id.view10, 6);
        sViewsWithIds.put(R.id.rvUser, 7);
    }


    public ToolFragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexed 0 to 7, cover the root, action text, title bar and the five
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolFragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, which onFieldChange treats as id 0
        // for the title bar.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.example.library_mvvm.databinding.TitleBarWhiteBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Makes the title bar a child of this binding, so its pending work runs from this
        // binding's executeBindings through executeBindingsOn.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags marks these views as already resolved.
        this.mboundView0.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new CallbackListener(this, 1);
        // Must come after mCallback69 is created, because the first executeBindings attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so only the initial-binding bit 0x8 remains and the
                // next executeBindings re-attaches the click listener.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, so a clean root with a dirty title
        // bar still reports true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ToolUserViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.garrilix.nmcd.ui.fragment.ToolSettingFragment.ToolSettingListener) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.garrilix.nmcd.ui.fragment.ToolSettingFragment.ToolSettingListener Listener) {
        this.listener = Listener;
        // Bit 0x4 is recorded, but executeBindings never tests it; the listener is read at click
        // time instead.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    // the layout binds nothing from the view model
    @Override
    public void setViewModel(@Nullable ToolUserViewModel viewModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar uses the same lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title bar; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarWhiteBinding TitleBar, int fieldId) {
        // Only a whole-object change, BR._all, sets the title bar bit; other field ids return
        // false.
        if (fieldId == BR._all) {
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
        // Copying and zeroing under the lock means a change arriving mid-pass sets fresh bits for
        // the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x8 is set only by invalidateAll, so the click listener is attached on the first
        // pass and after a full invalidation, not when the listener changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionText.setOnClickListener(mCallback69);
        }
        // Runs whatever the flags are; the title bar decides for itself whether it has work.
        executeBindingsOn(titleBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // With the listener in a local, a concurrent setListener(null) between the check and the
        // call cannot cause a null dereference.
        com.garrilix.nmcd.ui.fragment.ToolSettingFragment.ToolSettingListener listener = this.listener;

        // sourceId is not checked because mCallback69, id 1, is the only callback; with no
        // listener the click is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onActionClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 2 (0x4L): listener
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
