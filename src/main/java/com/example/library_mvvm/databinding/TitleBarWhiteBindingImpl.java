/*
 * Binding for title_bar_white with no variables and no observed fields, so a bind pass only resets
 * the dirty state.
 */
package com.example.library_mvvm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.hjq.bar.TitleBar;

/**
 * The layout's root is the title bar itself, with no variables to bind.
 */
public class TitleBarWhiteBindingImpl extends TitleBarWhiteBinding {
    /**
     * Every bit is set until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    public TitleBarWhiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one slot, the root at index 0, with no includes and no id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private TitleBarWhiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, hence 0.
        super(bindingComponent, root, 0, (TitleBar) bindings[0]);
        // Removes the layout tag string after the mapper has used it.
        this.titleBar.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Queues the initial pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only flag, meaning "rebind all".
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no views to update, only the flags to clear.
            mDirtyFlags = 0;
        }
    }
}
