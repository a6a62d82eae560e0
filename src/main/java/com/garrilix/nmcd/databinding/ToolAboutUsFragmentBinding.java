/*
 * Declares what the about page's binding exposes: the included title bar's binding, the name and
 * version text views, and two bindable variables, a view model and a click proxy. The abstract
 * setters, implemented by the subclass, record which part must be rebound. The getters return the
 * last values set and may return null. inflate and bind produce the binding for new or existing
 * views of tool_about_us_fragment.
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
import com.garrilix.nmcd.R;
import com.garrilix.nmcd.ui.fragment.ToolAboutUsFragment;
import com.garrilix.nmcd.viewmodel.ToolAboutUsViewModel;

/**
 * Binding for the tool_about_us_fragment layout: the app's name and version, and the rows that
 * open the privacy dialog and the SDK-list and permission pages.
 */
public abstract class ToolAboutUsFragmentBinding extends ViewDataBinding {
    /**
     * A nested binding for the included title_bar_white layout; its views are reached through it.
     */
    @NonNull
    public final TitleBarWhiteBinding titleLayout;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvVersion;

    /**
     * Written only by the subclass setter, which also flags the rebind.
     */
    @Bindable
    protected ToolAboutUsViewModel mViewModel;

    @Bindable
    protected ToolAboutUsFragment.ProxyClick mClick;

    /**
     * The subclass passes 3 here: one local field for the title binding and one each for the
     * appVersion and privacyText LiveData.
     */
    protected ToolAboutUsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TitleBarWhiteBinding titleLayout, TextView tvName, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.tvName = tvName;
        this.tvVersion = tvVersion;
    }

    public abstract void setViewModel(@Nullable ToolAboutUsViewModel viewModel);

    @Nullable
    public ToolAboutUsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClick(@Nullable ToolAboutUsFragment.ProxyClick click);

    @Nullable
    public ToolAboutUsFragment.ProxyClick getClick() {
        return mClick;
    }

    @NonNull
    public static ToolAboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No one-argument overload exists for this layout, so callers always give the parent and
        // the attach flag.
        return ViewDataBinding.<ToolAboutUsFragmentBinding>inflateInternal(inflater, R.layout.tool_about_us_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ToolAboutUsFragmentBinding bind(@NonNull View view) {
        // Returns the binding linked to a view from tool_about_us_fragment, cast from the shared
        // base type.
        return (ToolAboutUsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_about_us_fragment);
    }
}
