/*
 * Abstract binding for title_bar_transparent_black that exposes its root TitleBar and builds
 * instances through ViewDataBinding, using the default component in both cases.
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
 * Binding for the title_bar_transparent_black layout, which pages include as their title bar.
 */
public abstract class TitleBarTransparentBlackBinding extends ViewDataBinding {
    /**
     * The layout's root view is this TitleBar, so it is never null.
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * _localFieldCount is the number of observable fields that the subclass watches.
     */
    protected TitleBarTransparentBlackBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }

    @NonNull
    public static TitleBarTransparentBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates title_bar_transparent_black and returns the binding that the default mapper
        // creates for it.
        return ViewDataBinding.<TitleBarTransparentBlackBinding>inflateInternal(inflater, R.layout.title_bar_transparent_black, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TitleBarTransparentBlackBinding bind(@NonNull View view) {
        // The cast holds only if the view's layout maps to this binding, which needs a tag that
        // the mapper accepts.
        return (TitleBarTransparentBlackBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.title_bar_transparent_black);
    }
}
