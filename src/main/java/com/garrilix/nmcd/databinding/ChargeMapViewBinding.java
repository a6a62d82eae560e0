/*
 * Declares the typed view handles of the charging-station card and the ways to get them. inflate
 * creates the layout and its binding together, while bind returns the binding of a view already
 * inflated from the same layout. A subclass constructor sets the six final fields once, and they
 * do not change afterwards.
 */
package com.garrilix.nmcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.nmcd.R;

/**
 * Binding for the charge_map_view layout: the card of a charging station on the map.
 */
public abstract class ChargeMapViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView name;

    @NonNull
    public final TextView tag;

    @NonNull
    public final TextView shopHours;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView close;

    /**
     * _localFieldCount is the number of observable fields the binding tracks. The subclass passes
     * 0, since nothing on this card is observed.
     */
    protected ChargeMapViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name, TextView tag, TextView shopHours, TextView address, TextView phone, TextView close) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.tag = tag;
        this.shopHours = shopHours;
        this.address = address;
        this.phone = phone;
        this.close = close;
    }

    @NonNull
    public static ChargeMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id picks the binding class. With attachToRoot true the new view is added to
        // root; otherwise root only supplies layout parameters.
        return ViewDataBinding.<ChargeMapViewBinding>inflateInternal(inflater, R.layout.charge_map_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargeMapViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view gets no layout parameters from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static ChargeMapViewBinding bind(@NonNull View view) {
        // Returns the binding linked to a view inflated from charge_map_view. The cast is needed
        // because the shared bind returns the base ViewDataBinding type.
        return (ChargeMapViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.charge_map_view);
    }
}
