/*
 * Declares the typed handles and bindable variables of the deletion page. These are the included
 * title bar's own binding, the web view, the agreement and delete text views, a view model and a
 * click proxy. Setting either variable goes through the abstract setters, whose implementation
 * marks what must be rebound; the getters return the last value set, which may be null. inflate
 * and bind give the binding for new or existing views of fragment_log_out.
 */
package com.garrilix.nmcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.garrilix.common.webview.LoadingWebView;
import com.garrilix.nmcd.R;
import com.garrilix.nmcd.ui.fragment.LogOutFragment;
import com.garrilix.nmcd.viewmodel.LogOutViewModel;

/**
 * Binding for the fragment_log_out layout: the terms page, the agreement toggle and the delete
 * button, which is enabled once the page has loaded and the terms are agreed to.
 */
public abstract class FragmentLogOutBinding extends ViewDataBinding {
    @NonNull
    public final TitleBarWhiteBinding titleLayout;

    @NonNull
    public final LoadingWebView webView;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvLogOut;

    /**
     * Kept here so the getter can read it. Only the subclass setter writes it, and that setter
     * also flags the rebind.
     */
    @Bindable
    protected LogOutViewModel mViewModel;

    @Bindable
    protected LogOutFragment.ProxyClick mClick;

    /**
     * The subclass passes 3 as _localFieldCount: one slot for the title binding and one for each
     * of the two LiveData flags read from the view model.
     */
    protected FragmentLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TitleBarWhiteBinding titleLayout, LoadingWebView webView, TextView tvAgreement, TextView tvLogOut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.webView = webView;
        this.tvAgreement = tvAgreement;
        this.tvLogOut = tvLogOut;
    }

    public abstract void setViewModel(@Nullable LogOutViewModel viewModel);

    @Nullable
    public LogOutViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClick(@Nullable LogOutFragment.ProxyClick click);

    @Nullable
    public LogOutFragment.ProxyClick getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No one-argument overload exists for this layout, so callers always pass the parent and
        // the attach flag.
        return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLogOutBinding bind(@NonNull View view) {
        // Returns the binding linked to a view inflated from fragment_log_out, cast from the
        // shared base type.
        return (FragmentLogOutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_log_out);
    }
}
