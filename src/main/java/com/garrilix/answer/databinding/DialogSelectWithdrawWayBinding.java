package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog;

public abstract class DialogSelectWithdrawWayBinding extends ViewDataBinding {
    @Bindable
    protected SelectWithdrawWayDialog.ClickHandler mClickHandler;
    @Bindable
    protected int mSelectedWay;

    protected DialogSelectWithdrawWayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClickHandler(@Nullable SelectWithdrawWayDialog.ClickHandler clickHandler);

    @Nullable
    public SelectWithdrawWayDialog.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    public abstract void setSelectedWay(int selectedWay);

    public int getSelectedWay() {
        return mSelectedWay;
    }

    @NonNull
    public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogSelectWithdrawWayBinding>inflateInternal(inflater, R.layout.dialog_select_withdraw_way, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSelectWithdrawWayBinding bind(@NonNull View view) {
        return (DialogSelectWithdrawWayBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_select_withdraw_way);
    }
}
