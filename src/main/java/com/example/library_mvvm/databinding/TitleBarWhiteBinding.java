/*
 * Abstract binding for title_bar_white that exposes its root TitleBar and inflates or binds it
 * through ViewDataBinding with the default component.
 */
package com.example.library_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.R;
import com.hjq.bar.TitleBar;

/**
 * Binding for the title_bar_white layout, which pages include as their title bar.
 */
public abstract class TitleBarWhiteBinding extends ViewDataBinding {
    /**
     * The root view of title_bar_white, so it is never null.
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * _localFieldCount is the count of observable fields that the subclass watches.
     */
    protected TitleBarWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }

    @NonNull
    public static TitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates title_bar_white and lets the default mapper create this binding.
        return ViewDataBinding.<TitleBarWhiteBinding>inflateInternal(inflater, R.layout.title_bar_white, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TitleBarWhiteBinding bind(@NonNull View view) {
        // The cast holds only when the view's tag maps to title_bar_white.
        return (TitleBarWhiteBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.title_bar_white);
    }
}
