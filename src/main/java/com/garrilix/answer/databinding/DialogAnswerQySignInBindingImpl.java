/*
 * Binds the sign-in dialog's single variable, clickProxy, to the click listeners of two views.
 * setClickProxy marks flag 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings
 * takes the flags under the lock and, if either bit is set, attaches lambdas to the current proxy,
 * or clears the listeners when the proxy is null.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog;

/** The close view calls clickProxy.onCloseClick(), the sign button clickProxy.onVideoClick(). */
public class DialogAnswerQySignInBindingImpl extends DialogAnswerQySignInBinding {

    /**
     * Maps view ids to binding slots 3–5; slots 0–2 hold the tagged views: the root, the close
     * image and the sign button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvAbove, 3);
        sViewsWithIds.put(R.id.rvBelow, 4);
        sViewsWithIds.put(R.id.adFrame, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    private long mDirtyFlags = -1;

    public DialogAnswerQySignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 6-slot view array, so slots 0 to 5 are all used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogAnswerQySignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: slot 5 is adFrame, slot 2 is btnSign, and slots 3 and 4 are the lists.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        // Clears the binding tags of the tagged views after they have been mapped.
        this.btnSign.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2, the whole-layout flag, so the first pass also sets the listeners,
            // since 0x2 lies inside the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.clickProxy (3) is accepted, and the value must be an
        // AnswerQYSignInDialog.ClickProxy or null.
        if (BR.clickProxy == variableId) {
            setClickProxy((AnswerQYSignInDialog.ClickProxy) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickProxy(@Nullable AnswerQYSignInDialog.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x1 records a changed clickProxy.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the bindable property before the rebind is queued.
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset are done together so that a setter running during the pass sets
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied into a local so that the lambdas keep the proxy of this pass.
        final AnswerQYSignInDialog.ClickProxy clickProxy = mClickProxy;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null proxy, both views lose their click listeners.
            this.mboundView1.setOnClickListener(clickProxy == null ? null : v -> clickProxy.onCloseClick());
            this.btnSign.setOnClickListener(clickProxy == null ? null : v -> clickProxy.onVideoClick());
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickProxy
        flag 1 (0x2L): null
    flag mapping end*/
}
