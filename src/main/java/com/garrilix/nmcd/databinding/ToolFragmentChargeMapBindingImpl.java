/*
 * Binds the charge map layout: it locates the root, a clickable city row, a city label, an
 * included white title bar and a map view, keeps the label filled from the view model's city-name
 * LiveData, and sends row clicks to a city-picker handler. Setters and LiveData observers set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bits are set. The title bar is a contained binding, so
 * invalidation, pending checks, lifecycle owner and execution are passed on to it as well.
 */
package com.garrilix.nmcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.library_mvvm.R;
import com.garrilix.nmcd.BR;

import unnamed.CallbackListener;

public class ToolFragmentChargeMapBindingImpl extends ToolFragmentChargeMapBinding implements CallbackListener.ClickListener {

    /**
     * Slot 0 (the root) includes title_bar_white, and its binding is placed at index 3 of the
     * five-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located only by id; the map view lands at index 4 and has no binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces this with the
     * initial-binding bit alone, 0x10.
     */
    private long mDirtyFlags = -1;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_white"},
            new int[] {3},
            new int[] {R.layout.title_bar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.nmcd.R.id.mapView, 4);
    }


    public ToolFragmentChargeMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills five slots: 0 root layout, 1 city row, 2
        // city label, 3 title bar binding, 4 map view. The private constructor then casts each
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolFragmentChargeMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 is the title bar binding and id 1 is
        // the city-name LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.example.library_mvvm.databinding.TitleBarWhiteBinding) bindings[3]
            , (com.baidu.mapapi.map.MapView) bindings[4]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the included binding as a child so that its changes and rebinds go through
        // this binding.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Bound views have their tags reset to null once they have been located.
        this.mboundView0.setTag(null);
        this.cityLayout.setTag(null);
        this.cityText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: older pending bits are dropped because 0x10
                // alone passes every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type for VM or CLICK fails its cast with
        // a ClassCastException.
        if (BR.VM == variableId) {
            setViewModel((com.garrilix.nmcd.viewmodel.ToolMainViewModel) variable);
        }
        else if (BR.CLICK == variableId) {
            setClickHandler((com.garrilix.nmcd.ui.fragment.ToolChargeMapFragment.CityPickerClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.nmcd.viewmodel.ToolMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside the 0x16 mask, so a new view model makes the next pass reread the
            // city name and re-register its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.VM);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.garrilix.nmcd.ui.fragment.ToolChargeMapFragment.CityPickerClick ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x8 is in no executeBindings mask because the handler is read at click time, so
            // this rebind changes no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.CLICK);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that the change dirtied bindings; any other local id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarWhiteBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCityName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarWhiteBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR.ALL) sets the title bar bit 0x1, which no mask tests; the
        // included binding refreshes itself through executeBindingsOn.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCityName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCityName, int fieldId) {
        // Fires when the observed city-name LiveData emits. Bit 0x2 is in the 0x16 mask, so the
        // label text is written again.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding needs the same owner so that its own LiveData observers follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by another thread while binding runs
            // wait for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCityNameGetValue = null;
        com.garrilix.nmcd.viewmodel.ToolMainViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCityName = null;

        // 0x16 = 0x10 | 0x4 | 0x2, meaning the initial bind, a new view model or a city-name
        // emission. Example: setViewModel alone leaves 0x4, and 0x4 & 0x16 is 4, so this branch
        // runs.
        if ((dirtyFlags & 0x16L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cityName
                    viewModelCityName = viewModel.getCityName();
                }
                // Called even with null: it moves observation of local field 1 to the current
                // LiveData, so a replaced or cleared view model no longer feeds the label.
                updateLiveDataRegistration(1, viewModelCityName);


                if (viewModelCityName != null) {
                    // read viewModel.cityName.getValue()
                    viewModelCityNameGetValue = viewModelCityName.getValue();
                }
        }
        // The listener is attached only on the initial pass and is never changed after that.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cityLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // With no view model or no LiveData value, null is written to the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, viewModelCityNameGetValue);
        }
        // Runs on every pass, so the title bar's own pending bindings are flushed together with
        // this one.
        executeBindingsOn(titleBar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.nmcd.ui.fragment.ToolChargeMapFragment.CityPickerClick clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // If no handler is set, the click does nothing. A handler set after binding works at once,
        // because it is read here and not in executeBindings.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.showCityPicker();
        }
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): viewModel.cityName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
