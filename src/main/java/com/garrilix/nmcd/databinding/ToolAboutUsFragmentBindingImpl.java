/*
 * Keeps the about page in step with its view model. Setters and LiveData changes OR bits into
 * mDirtyFlags and request a rebind; executeBindings takes and clears those bits under the lock,
 * then updates each text view only when its own input or the view model changed. appVersion and
 * privacyText are observed as local fields 1 and 2, so each change maps to a single bit. The three
 * rows share one click path that dispatches by source id to the proxy read at click time, and the
 * title bar is invalidated, checked and executed along with this binding.
 */
package com.garrilix.nmcd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.garrilix.nmcd.BR;
import com.garrilix.nmcd.R;
import com.garrilix.nmcd.ui.fragment.ToolAboutUsFragment;
import com.garrilix.nmcd.viewmodel.ToolAboutUsViewModel;

import unnamed.CallbackListener;

/**
 * tvName shows viewModel.privacyText and tvVersion viewModel.appVersion; the three rows call the
 * click proxy. Dirty bits: 0x1 title bar, 0x2 appVersion, 0x4 privacyText, 0x8 view model,
 * 0x10 click, 0x20 full rebind.
 */
public class ToolAboutUsFragmentBindingImpl extends ToolAboutUsFragmentBinding implements CallbackListener.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes;

    static {
        // There are seven slots: root 0, tvName 1, tvVersion 2, the three clickable rows 3 to 5,
        // and the title bar include 6, declared under the root at index 0.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"title_bar_white"},
            new int[] {6},
            new int[] {R.layout.title_bar_white});
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    private long mDirtyFlags = -1;

    public ToolAboutUsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id-only views are passed, because every slot is found through a binding tag or the
        // include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private ToolAboutUsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields are 0 for the title binding, 1 for appVersion and 2 for
        // privacyText.
        super(bindingComponent, root, 3
            , (TitleBarWhiteBinding) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Makes this binding the title bar's container, so the title bar's rebinds run through
        // this binding.
        setContainedBinding(this.titleLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvName.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // Source ids 1 to 3 go to mboundView3 to mboundView5 in executeBindings and pick the proxy
        // method in _internalCallbackOnClick.
        mCallback1 = new CallbackListener(this, 1);
        mCallback2 = new CallbackListener(this, 2);
        mCallback3 = new CallbackListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of both text masks and of the listener mask, so it refreshes
            // everything. The title bar is invalidated as well.
            mDirtyFlags = 0x20L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id; a value of the wrong type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ToolAboutUsViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((ToolAboutUsFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolAboutUsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both text masks, so a new view model makes both LiveData be read and
            // registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable ToolAboutUsFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No branch of executeBindings tests 0x10, because the callbacks read mClick when a
            // row is clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes of local fields 0 to 2 are handled. Anything else returns
        // false, and no rebind is requested.
        if (fieldId != BR._all || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            // For example, a change of appVersion arrives as local field 1 and sets 1 << 1 = 0x2,
            // which only the tvVersion branch checks.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step keeps a change that arrives
            // mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolAboutUsViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelAppVersion = null;
        MutableLiveData<String> viewModelPrivacyText = null;

        // 0x2a is 0x2 | 0x8 | 0x20: the version changed, a new view model was set, or a full
        // rebind is due.
        if ((dirtyFlags & 0x2aL) != 0) {
            if (viewModel != null) {
                // read viewModel.appVersion
                viewModelAppVersion = viewModel.getAppVersion();
            }
            // With a null view model this passes null, which drops any earlier observer. LiveData
            // is only observed once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(1, viewModelAppVersion);
            // A null LiveData or a null value hands null text to the adapter.
            TextViewBindingAdapter.setText(this.tvVersion, viewModelAppVersion != null ? viewModelAppVersion.getValue() : null);
        }
        // 0x2c is 0x4 | 0x8 | 0x20, so a change of privacyText alone leaves tvVersion untouched.
        if ((dirtyFlags & 0x2cL) != 0) {
            if (viewModel != null) {
                // read viewModel.privacyText
                viewModelPrivacyText = viewModel.getPrivacyText();
            }
            updateLiveDataRegistration(2, viewModelPrivacyText);
            // tvName is filled from privacyText.
            TextViewBindingAdapter.setText(this.tvName, viewModelPrivacyText != null ? viewModelPrivacyText.getValue() : null);
        }
        // The callback objects never change, so listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
        // Runs the title bar's pending bindings in the same pass.
        executeBindingsOn(titleLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ToolAboutUsFragment.ProxyClick click = mClick;
        // Clicks that come before setClick, or after the proxy is cleared, are ignored.
        if (click == null) {
            return;
        }
        switch(sourceId) {
            // Source 1 is mboundView3, 2 is mboundView4 and 3 is mboundView5; any other id does
            // nothing.
            case 1: {
                click.openThirdPartySdkList();
                break;
            }
            case 2: {
                click.openPermissionDescription();
                break;
            }
            case 3: {
                click.showPrivacyDialog();
                break;
            }
        }
    }
}
