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
import com.garrilix.answer.mvvm.ui.dialog.SetupDialog;

public abstract class DialogSetupBinding extends ViewDataBinding {
    @Bindable
    protected SetupDialog.ClickHandler mClickHandler;
    @Bindable
    protected boolean mIsMusicOn;

    protected DialogSetupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClickHandler(@Nullable SetupDialog.ClickHandler clickHandler);

    @Nullable
    public SetupDialog.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    public abstract void setIsMusicOn(boolean isMusicOn);

    public boolean getIsMusicOn() {
        return mIsMusicOn;
    }

    @NonNull
    public static DialogSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogSetupBinding>inflateInternal(inflater, R.layout.dialog_setup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSetupBinding bind(@NonNull View view) {
        return (DialogSetupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_setup);
    }
}
