/*
 * Binds the game-task dialog's two tabs: type selects the one that appears selected, and click
 * supplies their listeners. setType and setClick each set a dirty bit (0x1 and 0x4) and request a
 * rebind, and invalidateAll sets 0x10. setVm and setResponse only store their values.
 * executeBindings snapshots the flags and runs each block when its bit or 0x10 is set.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.bean.qcjb.GameTaskBean;
import com.garrilix.common.network.ApiResponse;

/** The two tabs call click.onFirstTabClick() / onSecondTabClick() and show selected for type 1 / 2. */
public class DialogGameTaskBindingImpl extends DialogGameTaskBinding {

    /**
     * Slots 3 and 4 come from view ids; slots 0–2 are the tagged root and the two tabs.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    private long mDirtyFlags = -1;

    public DialogGameTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, numbered 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogGameTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 holds recyclerView and slot 3 holds swipeRefresh.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            );
        // Only the tagged views have their tags cleared here.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10, the full-rebind flag, lies inside both the 0x11 and 0x14 masks.
            mDirtyFlags = 0x10L;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts type, vm, click and response; any other id returns false.
        if (BR.type == variableId) {
            setType((Integer) variable);
        } else if (BR.vm == variableId) {
            setVm((AnswerHomeViewModel) variable);
        } else if (BR.click == variableId) {
            setClick((GameTaskDialog.TabClickHandler) variable);
        } else if (BR.response == variableId) {
            // Unchecked cast: only the raw ApiResponse type is checked at runtime.
            setResponse((ApiResponse<GameTaskBean.Result>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x1 marks a changed type.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable AnswerHomeViewModel Vm) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    public void setClick(@Nullable GameTaskDialog.TabClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 marks a changed click handler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setResponse(@Nullable ApiResponse<GameTaskBean.Result> Response) {
        // Stores only the value, without setting a flag or requesting a rebind.
        this.mResponse = Response;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reads and clears the flags together under the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Integer type = mType;
        final GameTaskDialog.TabClickHandler click = mClick;
        if ((dirtyFlags & 0x11L) != 0) {
            // Worked example: type 2 leaves the first tab unselected and selects the second, while
            // null selects neither.
            this.mboundView1.setSelected(type != null && type == 1);
            this.mboundView2.setSelected(type != null && type == 2);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null handler removes the listeners from both tabs.
            this.mboundView1.setOnClickListener(click == null ? null : v -> click.onFirstTabClick());
            this.mboundView2.setOnClickListener(click == null ? null : v -> click.onSecondTabClick());
        }
    }
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): response
        flag 4 (0x10L): null
    flag mapping end*/
}
