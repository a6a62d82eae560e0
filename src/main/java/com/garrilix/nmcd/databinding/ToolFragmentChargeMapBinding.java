/*
 * Holds the charge-map layout's views and its two bindable variables, the view model and the
 * city-picker click handler. The setters are left abstract. The getters return the protected
 * fields, which stay null until a value is set. inflate and bind both use the default binding
 * component and the tool_fragment_charge_map layout.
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

import com.baidu.mapapi.map.MapView;
import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.garrilix.nmcd.R;
import com.garrilix.nmcd.ui.fragment.ToolChargeMapFragment;
import com.garrilix.nmcd.viewmodel.ToolMainViewModel;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Binding for the tool_fragment_charge_map layout: the title bar, the map, and the city row that
 * shows the view model's city name.
 */
public abstract class ToolFragmentChargeMapBinding extends ViewDataBinding {
    @NonNull
    public final TitleBarWhiteBinding titleBar;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final ShapeLinearLayout cityLayout;

    @NonNull
    public final TextView cityText;

    @Bindable
    protected ToolMainViewModel mViewModel;

    @Bindable
    protected ToolChargeMapFragment.CityPickerClick mClickHandler;

    /**
     * _localFieldCount is how many observables the subclass watches. The four views arrive already
     * found in the inflated layout.
     */
    protected ToolFragmentChargeMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           TitleBarWhiteBinding titleBar, MapView mapView, ShapeLinearLayout cityLayout, TextView cityText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.mapView = mapView;
        this.cityLayout = cityLayout;
        this.cityText = cityText;
    }

    public abstract void setViewModel(@Nullable ToolMainViewModel viewModel);

    @Nullable
    public ToolMainViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickHandler(@Nullable ToolChargeMapFragment.CityPickerClick clickHandler);

    @Nullable
    public ToolChargeMapFragment.CityPickerClick getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static ToolFragmentChargeMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root, as with LayoutInflater.
        return ViewDataBinding.<ToolFragmentChargeMapBinding>inflateInternal(inflater, R.layout.tool_fragment_charge_map, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ToolFragmentChargeMapBinding bind(@NonNull View view) {
        // The cast holds only when the view was inflated from tool_fragment_charge_map.
        return (ToolFragmentChargeMapBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_charge_map);
    }
}
