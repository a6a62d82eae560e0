/*
 * Declares the typed handle to the surface the charging screen draws on, and the ways to get it.
 * inflate creates the layout together with its binding, while bind fetches the binding of a view
 * already inflated from fragment_tool_charge_anim. The subclass constructor sets the single field
 * once.
 */
package com.garrilix.nmcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.nmcd.R;

/**
 * Binding for the fragment_tool_charge_anim layout: the surface the charging video plays on.
 */
public abstract class FragmentToolChargeAnimBinding extends ViewDataBinding {
    @NonNull
    public final SurfaceView videoView;

    /**
     * The subclass passes 0 for _localFieldCount, because no observable field is bound.
     */
    protected FragmentToolChargeAnimBinding(Object _bindingComponent, View _root, int _localFieldCount, SurfaceView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
    }

    @NonNull
    public static FragmentToolChargeAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentToolChargeAnimBinding>inflateInternal(inflater, R.layout.fragment_tool_charge_anim, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentToolChargeAnimBinding inflate(@NonNull LayoutInflater inflater) {
        // The root view is created without a parent, so it has no container layout parameters
        // until it is added to one.
        return inflate(inflater, null, false);
    }

    public static FragmentToolChargeAnimBinding bind(@NonNull View view) {
        // The cast is needed because the shared bind returns the base ViewDataBinding type.
        return (FragmentToolChargeAnimBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tool_charge_anim);
    }
}
