/*
 * Applies the two variables of the result dialog: type decides which of the reward and the failure
 * group is visible, and clickProxy feeds three click listeners. Each setter sets its own bit (type
 * 0x1, clickProxy 0x2) and requests a rebind, and invalidateAll sets 0x4. executeBindings
 * snapshots the flags and only reruns a block when its variable's bit or 0x4 is set.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog;

/**
 * type 0 shows the reward, type 1 the failure group (count, message, chances, second button).
 * The buttons call clickProxy: close, second, and confirm with its view.
 */
public class DialogAnswerResultBindingImpl extends DialogAnswerResultBinding {

    /**
     * Slots 6–8 hold the untagged failure texts; slots 0–5 are tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCount, 6);
        sViewsWithIds.put(R.id.tvMessage, 7);
        sViewsWithIds.put(R.id.tvSurplus, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;

    private long mDirtyFlags = -1;

    public DialogAnswerResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, numbered 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DialogAnswerResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example of slot mapping: btnConfirm 5, tvCount 6, tvMessage 7, tvReward 2,
        // tvSurplus 8.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            );
        // Removes the binding tags from the views that bindings update.
        this.btnConfirm.setTag(null);
        this.tvReward.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // The failure group that type 1 shows.
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // The second button, which calls onSecondClick.
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both the 0x5 and 0x6 masks, so the first pass sets visibility and
            // listeners.
            mDirtyFlags = 0x4L;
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
        if (BR.type == variableId) {
            // The value is unboxed, so it must be a non-null Integer.
            setType((Integer) variable);
        } else if (BR.clickProxy == variableId) {
            setClickProxy((AnswerResultDialog.ClickProxy) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x1 marks a changed type.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setClickProxy(@Nullable AnswerResultDialog.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x2 marks a changed clickProxy.
            mDirtyFlags |= 0x2L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep this pass consistent with the snapshot of the flags.
        final int type = mType;
        final AnswerResultDialog.ClickProxy clickProxy = mClickProxy;
        // Worked example: type 1 hides tvReward and shows the group, while type 2 hides both.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvReward.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
            this.mboundView3.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        }
        // Runs for a new proxy or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnClickListener(clickProxy == null ? null : v -> clickProxy.onCloseClick());
            this.mboundView4.setOnClickListener(clickProxy == null ? null : v -> clickProxy.onSecondClick());
            // The method reference passes the clicked view to onConfirmClick.
            this.btnConfirm.setOnClickListener(clickProxy == null ? null : clickProxy::onConfirmClick);
        }
    }
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): null
    flag mapping end*/
}
