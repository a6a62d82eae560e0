package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;

public abstract class DialogSecurityVerificationBinding extends ViewDataBinding {
    @NonNull
    public final TextView stvGetCode;
    @NonNull
    public final TextView tvCountDownNum;
    @Bindable
    protected SecurityVerificationDialog.ClickHandler mClickHandler;
    @Bindable
    protected AnswerHomeViewModel mViewModel;

    protected DialogSecurityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView stvGetCode, TextView tvCountDownNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stvGetCode = stvGetCode;
        this.tvCountDownNum = tvCountDownNum;
    }

    public abstract void setClickHandler(@Nullable SecurityVerificationDialog.ClickHandler clickHandler);

    @Nullable
    public SecurityVerificationDialog.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    public abstract void setViewModel(@Nullable AnswerHomeViewModel viewModel);

    @Nullable
    public AnswerHomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_security_verification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSecurityVerificationBinding bind(@NonNull View view) {
        return (DialogSecurityVerificationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_security_verification);
    }
}
