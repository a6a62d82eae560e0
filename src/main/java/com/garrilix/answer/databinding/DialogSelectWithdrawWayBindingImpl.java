package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.answer.BR;
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog;

/** WeChat shows selected for selectedWay 0, Alipay for 1; the rows and buttons call clickHandler. */
public class DialogSelectWithdrawWayBindingImpl extends DialogSelectWithdrawWayBinding {

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    private long mDirtyFlags = -1;

    public DialogSelectWithdrawWayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private DialogSelectWithdrawWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.clickHandler == variableId) {
            setClickHandler((SelectWithdrawWayDialog.ClickHandler) variable);
        } else if (BR.selectedWay == variableId) {
            setSelectedWay((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickHandler(@Nullable SelectWithdrawWayDialog.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setSelectedWay(int SelectedWay) {
        this.mSelectedWay = SelectedWay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectedWay);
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
        final SelectWithdrawWayDialog.ClickHandler clickHandler = mClickHandler;
        final int selectedWay = mSelectedWay;
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(clickHandler == null ? null : v -> clickHandler.onClose());
            this.mboundView2.setOnClickListener(clickHandler == null ? null : v -> clickHandler.onWxClick());
            this.mboundView3.setOnClickListener(clickHandler == null ? null : v -> clickHandler.onAliClick());
            this.mboundView4.setOnClickListener(clickHandler == null ? null : v -> clickHandler.onConfirmClick());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setSelected(selectedWay == 0);
            this.mboundView3.setSelected(selectedWay == 1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): selectedWay
        flag 2 (0x4L): null
    flag mapping end*/
}
