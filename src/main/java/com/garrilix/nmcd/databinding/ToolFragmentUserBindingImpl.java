/*
 * Keeps the user tool screen in step with a ToolUserViewModel: it observes the view model's
 * username and subtitle LiveData, writes their values into two text views and forwards back and
 * shortcut clicks to a listener. Setters and LiveData changes set bits in mDirtyFlags and request
 * a rebind. executeBindings then consumes those bits, re-reads only the values whose bits are set,
 * re-registers the LiveData observers and updates only the matching views. The click callbacks are
 * attached on the initial pass and look up the listener when clicked.
 */
package com.garrilix.nmcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.nmcd.R;
import com.garrilix.nmcd.BR;

import unnamed.CallbackListener;

public class ToolFragmentUserBindingImpl extends ToolFragmentUserBinding implements CallbackListener.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listener
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    // runtime information
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Ids of views without binding expressions map to slots 5 to 11; slots 1 to 4 hold the
        // tagged views that have bindings or click handlers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 5);
        sViewsWithIds.put(R.id.appCompatImageView4, 6);
        sViewsWithIds.put(R.id.shapeFrameLayout, 7);
        sViewsWithIds.put(R.id.ivHead, 8);
        sViewsWithIds.put(R.id.view8, 9);
        sViewsWithIds.put(R.id.magicIndicator, 10);
        sViewsWithIds.put(R.id.vpNews, 11);
    }


    public ToolFragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indexed 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ToolFragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives the username LiveData slot 0 and the subtitle LiveData slot 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[10]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            );
        this.backIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The username text has no public field, so it is kept privately for executeBindings.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.shortcutBtn.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new CallbackListener(this, 1);
        // Ids 1 and 2 tell _internalCallbackOnClick whether the back icon or the shortcut button
        // was clicked.
        mCallback66 = new CallbackListener(this, 2);
        // Comes after both callbacks exist, since the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 remains, but every mask in executeBindings includes it, so both
                // values are re-read and both click callbacks are re-attached.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included binding here, so only this binding's own flags are checked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.garrilix.nmcd.ui.fragment.ToolUserFragment.ToolUserListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.nmcd.viewmodel.ToolUserViewModel) variable);
        }
        else {
            // Ids other than listener and viewModel return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.garrilix.nmcd.ui.fragment.ToolUserFragment.ToolUserListener Listener) {
        this.listener = Listener;
        // Bit 0x8 appears in no mask in executeBindings, so a new listener changes no view and is
        // only seen on the next click.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garrilix.nmcd.viewmodel.ToolUserViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Bit 0x4 is part of masks 0x15 and 0x16, so a new view model makes both username and
        // subtitle be re-read and re-observed.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the username LiveData and slot 1 the subtitle; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        // A change to the observed LiveData arrives as BR._all, which sets bit 0x1 and returns
        // true so a rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        // Same rule for the subtitle, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means bits set by a change during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUsernameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        // Read once into a local so every read in this pass uses the same view model.
        com.garrilix.nmcd.viewmodel.ToolUserViewModel viewModel = this.viewModel;

        // 0x17 joins the username, subtitle, view model and initial bits; the username work inside
        // needs 0x15, so a subtitle-only change (0x2) passes this test but skips the username
        // block.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.username
                    viewModelUsername = viewModel.getUsername();
                }
                // Points observer slot 0 at the current username LiveData, or at null when there
                // is no view model; LiveData updates reach the binding only once a lifecycle owner
                // is set.
                updateLiveDataRegistration(0, viewModelUsername);


                // With no view model or no LiveData the value stays null, and the text is cleared.
                if (viewModelUsername != null) {
                    // read viewModel.username.get()
                    viewModelUsernameGet = viewModelUsername.getValue();
                }
            }
        }
        // Mask 0x16 covers the subtitle, view model and initial bits; for flags 0x2 alone, 0x16 &
        // 0x2 is nonzero, so the subtitle is re-read.
        if ((dirtyFlags & 0x16L) != 0) {



                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                // Same registration as for the username, on slot 1.
                updateLiveDataRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.getValue();
                }
        }
        // Only the initial bit attaches the click callbacks; a new listener needs no re-attachment
        // because the callbacks read it on click.
        if ((dirtyFlags & 0x10L) != 0) {
            this.backIcon.setOnClickListener(mCallback65);
            this.shortcutBtn.setOnClickListener(mCallback66);
        }
        // The masks used to read the values also decide which views are written, so a
        // username-only change (0x1) leaves the subtitle text alone.
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // Read once, so the chosen branch calls the listener that was current when the click
        // arrived.
        com.garrilix.nmcd.ui.fragment.ToolUserFragment.ToolUserListener listener = this.listener;



        // Id 1 is the back icon's callback and id 2 the shortcut button's; any other id does
        // nothing, and a null listener drops the click.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onBackClick();
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onShortcutClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.username
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): listener
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
