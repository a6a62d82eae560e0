/*
 * Declares typed handles to the list of found sounds and to the two text views for its other
 * states, plus the ways to get them. inflate builds the layout and its binding together, while
 * bind returns the binding of a view already inflated from tool_fargment_search_sound_result. The
 * three fields are final and set once by a subclass constructor.
 */
package com.garrilix.nmcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.nmcd.R;

/**
 * Binding for the tool_fargment_search_sound_result layout: the sounds a search found, with its empty and retry states.
 */
public abstract class ToolFargmentSearchSoundResultBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvMusic;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvRetry;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected ToolFargmentSearchSoundResultBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvMusic, TextView tvEmpty, TextView tvRetry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMusic = rvMusic;
        this.tvEmpty = tvEmpty;
        this.tvRetry = tvRetry;
    }

    @NonNull
    public static ToolFargmentSearchSoundResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id picks the binding class. With attachToRoot true the new view is added to
        // root; otherwise root only supplies layout parameters.
        return ViewDataBinding.<ToolFargmentSearchSoundResultBinding>inflateInternal(inflater, R.layout.tool_fargment_search_sound_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolFargmentSearchSoundResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view with no parent and no container layout parameters.
        return inflate(inflater, null, false);
    }

    public static ToolFargmentSearchSoundResultBinding bind(@NonNull View view) {
        // The cast is needed because the shared bind returns the base ViewDataBinding type.
        return (ToolFargmentSearchSoundResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fargment_search_sound_result);
    }
}
