/*
 * Keeps the deletion page in step with its view model. When a variable is set or an observed
 * LiveData changes, a bit is ORed into mDirtyFlags and a rebind is requested; executeBindings
 * later takes and clears those bits under the lock and updates only the views whose inputs
 * changed. The two LiveData values are observed as local fields 1 and 2, so onFieldChange maps
 * each change straight to its bit. Clicks go through two callbacks that read the current click
 * proxy every time, and the title bar binding is invalidated, checked and executed along with this
 * one.
 */
package com.garrilix.nmcd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.garrilix.common.webview.LoadingWebView;
import com.garrilix.nmcd.BR;
import com.garrilix.nmcd.R;
import com.garrilix.nmcd.ui.fragment.LogOutFragment;
import com.garrilix.nmcd.viewmodel.LogOutViewModel;

import unnamed.CallbackListener;

/**
 * The agreement text is selected while viewModel.logOutFlag is true; the delete button is enabled
 * while both logOutFlag and logOutSuccess are. Dirty bits: 0x1 title bar, 0x2 logOutFlag,
 * 0x4 logOutSuccess, 0x8 view model, 0x10 click, 0x20 full rebind.
 */
public class FragmentLogOutBindingImpl extends FragmentLogOutBinding implements CallbackListener.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are five slots: root 0, tvAgreement 1, tvLogOut 2, the included title bar 3 and
        // the web view 4. The include is declared under the root view, at index 0.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"title_bar_white"},
            new int[] {3},
            new int[] {R.layout.title_bar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        // The web view has an id but no binding expression, so it is found by id rather than by a
        // binding tag.
        sViewsWithIds.put(R.id.webView, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * Starting at -1 sets every bit, so a pending rebind is reported before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public FragmentLogOutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentLogOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields are 0 for the title binding, 1 for logOutFlag and 2 for
        // logOutSuccess.
        super(bindingComponent, root, 3
            , (TitleBarWhiteBinding) bindings[3]
            , (LoadingWebView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Makes this binding the title bar's container, so the title bar's rebinds run through
        // this binding.
        setContainedBinding(this.titleLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvLogOut.setTag(null);
        setRootTag(root);
        // The second argument is the source id passed back to _internalCallbackOnClick: 1 for the
        // agreement text and 2 for the delete button.
        mCallback1 = new CallbackListener(this, 1);
        mCallback2 = new CallbackListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 forces every branch of executeBindings, including the one-time listener setup.
            // The title bar is invalidated too, so it also rebinds fully.
            mDirtyFlags = 0x20L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This flag is read under the lock; the child's state is checked after the lock is
            // released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown id, so a caller can tell the variable is not part of this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LogOutViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((LogOutFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LogOutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes executeBindings read both LiveData from the new model again and
            // register their observers again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable LogOutFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x10 is not tested by any branch of executeBindings, because the callbacks read
            // mClick at click time.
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
        // Only whole-value changes of local fields 0 to 2 count. Any other field id returns false,
        // and ViewDataBinding requests a rebind only on true.
        if (fieldId != BR._all || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            // For example, a new logOutSuccess value arrives as local field 2 and sets bit 1 << 2
            // = 0x4.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogOutViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelLogOutFlag = null;
        MutableLiveData<Boolean> viewModelLogOutSuccess = null;
        boolean logOutFlag = false;
        boolean logOutSuccess = false;

        // 0x2e is 0x2 | 0x4 | 0x8 | 0x20: either flag changed, a new view model was set, or a full
        // rebind is due. The title bit 0x1 and the click bit 0x10 are not part of it.
        if ((dirtyFlags & 0x2eL) != 0) {
            if (viewModel != null) {
                // read viewModel.logOutFlag, viewModel.logOutSuccess
                viewModelLogOutFlag = viewModel.getLogOutFlag();
                viewModelLogOutSuccess = viewModel.getLogOutSuccess();
            }
            // Passing null, as happens with no view model, removes the earlier observer for that
            // slot. LiveData is only observed once a lifecycle owner is set on this binding.
            updateLiveDataRegistration(1, viewModelLogOutFlag);
            updateLiveDataRegistration(2, viewModelLogOutSuccess);
            // safeUnbox turns a null LiveData or a null value into false. With no model, the
            // agreement text therefore stays unselected and the button stays disabled.
            logOutFlag = safeUnbox(viewModelLogOutFlag != null ? viewModelLogOutFlag.getValue() : null);
            logOutSuccess = safeUnbox(viewModelLogOutSuccess != null ? viewModelLogOutSuccess.getValue() : null);

            this.tvAgreement.setSelected(logOutFlag);
            // viewModel.logOutFlag && viewModel.logOutSuccess
            this.tvLogOut.setEnabled(logOutFlag && logOutSuccess);
        }
        // The callback objects never change, so listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.tvAgreement.setOnClickListener(mCallback1);
            this.tvLogOut.setOnClickListener(mCallback2);
        }
        // Runs any pending bindings of the included title bar in this same pass.
        executeBindingsOn(titleLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        LogOutFragment.ProxyClick click = mClick;
        // A click that arrives before setClick, or after the proxy is set to null, does nothing.
        if (click == null) {
            return;
        }
        // Source ids other than 1 and 2 match no case and do nothing.
        switch(sourceId) {
            case 1: {
                click.toggleAgreement();
                break;
            }
            case 2: {
                click.showLogOutTips();
                break;
            }
        }
    }
}
