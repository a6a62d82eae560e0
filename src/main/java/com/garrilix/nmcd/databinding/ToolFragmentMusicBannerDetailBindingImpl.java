/*
 * Concrete binding for tool_fragment_music_banner_detail: it shows the view model's play title in
 * a text view, sends clicks on one layout to the handler's onBackClick and drives the included
 * title bar binding. Setters and LiveData observers only set dirty bits and request a rebind.
 * executeBindings snapshots those bits, updates just the views they affect, then runs the title
 * bar's pending bindings. Local field 0 observes the title bar and local field 1 the play title
 * LiveData, and onFieldChange maps each to its own bit. LiveData updates arrive only once a
 * lifecycle owner is set through setLifecycleOwner, which passes it on to the title bar as well.
 */
package com.garrilix.nmcd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library_mvvm.R;
import com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.garrilix.nmcd.BR;
import com.garrilix.nmcd.ui.fragment.ToolMusicBannerDetailFragment;
import com.garrilix.nmcd.viewmodel.ToolMainBannerDetailViewModel;

import unnamed.CallbackListener;

public class ToolFragmentMusicBannerDetailBindingImpl extends ToolFragmentMusicBannerDetailBinding implements CallbackListener.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots; the root, slot 0, holds one include of title_bar_transparent_black whose
        // binding goes to slot 3. The layout id comes from library_mvvm's R, while the view ids
        // below use the app's R.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_transparent_black"},
            new int[] {3},
            new int[] {R.layout.title_bar_transparent_black});
        // Slots 4 to 8 come from view ids; slots 1 and 2 are tagged views without ids here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.nmcd.R.id.ivRankBg, 4);
        sViewsWithIds.put(com.garrilix.nmcd.R.id.flTranslucent, 5);
        sViewsWithIds.put(com.garrilix.nmcd.R.id.view2, 6);
        sViewsWithIds.put(com.garrilix.nmcd.R.id.shapeConstraintLayout3, 7);
        sViewsWithIds.put(com.garrilix.nmcd.R.id.rvMusic, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Dirty bits: 0x1 title bar changed, 0x2 play title LiveData changed, 0x4 view model set, 0x8
     * click handler set, 0x10 full invalidation; the constructor's invalidateAll replaces the
     * initial -1.
     */
    private long mDirtyFlags = -1L;

    public ToolFragmentMusicBannerDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ToolFragmentMusicBannerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for titleBar and 1 for the play title LiveData, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[5]
                , (TitleBarTransparentBlackBinding) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (RecyclerView) bindings[8]
                , (ShapeConstraintLayout) bindings[7]
                , (ShapeLinearLayout) bindings[1]
                , (View) bindings[6]
        );
        // Makes this binding the container of titleBar, so a rebind the title bar requests is
        // forwarded here and its bindings run through executeBindingsOn.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.shapeLinearLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new CallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
        mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so a full refresh also redraws the title bar.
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
        // Pending work in titleBar counts as pending here, because this binding is the one that
        // executes it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false; a wrongly typed value for BR.VM or BR.CLICK fails the
        // cast.
        boolean variableSet = true;
        if (BR.VM == variableId) {
            setViewModel((ToolMainBannerDetailViewModel) variable);
        }
        else if (BR.CLICK == variableId) {
            setClickHandler((com.garrilix.nmcd.ui.fragment.ToolMusicBannerDetailFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarTransparentBlackBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPlayTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarTransparentBlackBinding TitleBar, int fieldId) {
        // Only whole-object notifications (BR._all) set bit 0x1; any other field id returns false
        // and requests nothing, and 0x1 only leads to the executeBindingsOn pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayTitle(MutableLiveData<String> ViewModelPlayTitle, int fieldId) {
        // LiveData changes are reported as BR._all, so each new value sets 0x2, which lies within
        // mask 0x16 and refreshes the text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The title bar gets the same owner so its LiveData bindings also follow that lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable ToolMainBannerDetailViewModel ViewModel) {
        // Bit 0x4 lies within mask 0x16, so the next pass re-reads getPlayTitle and moves the
        // LiveData observation to the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.VM);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ToolMusicBannerDetailFragment.ClickHandler ClickHandler) {
        // Bit 0x8 lies outside masks 0x16 and 0x10, so no view is touched; the handler is looked
        // up at click time.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.CLICK);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelPlayTitle = null;
        // Mask 0x16 joins 0x10, 0x4 and 0x2. Example: after only setViewModel the flags are 0x4,
        // and 0x4 & 0x16 = 0x4, so the text rebinds, while 0x4 & 0x10 = 0 leaves the listener
        // alone.
        if ((dirtyFlags & 0x16L) != 0) {

            if ((dirtyFlags & 0x16L) != 0) {
                    // A null view model gives a null LiveData; registering null for local field 1
                    // drops the observer on any earlier play title, and the text becomes null.
                    viewModelPlayTitle = ((mViewModel != null) ? mViewModel.getPlayTitle() : null);
                    updateLiveDataRegistration(1, viewModelPlayTitle);
            }
        if ((dirtyFlags & 0x16L) != 0) {

            // Reads the LiveData's current value once; later values come back through
            // onChangeViewModelPlayTitle.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPlayTitle != null ? viewModelPlayTitle.getValue() : null);
        }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on full invalidation, which the constructor triggers, so the listener
            // is set once per invalidateAll.
            this.shapeLinearLayout.setOnClickListener(mCallback4);
        }
        // Runs the title bar's pending bindings on every pass, after this binding's own views.
        executeBindingsOn(titleBar);
    }
    /**
     * sourceId is not checked because mCallback4 is the only listener; a null handler makes the
     * click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.garrilix.nmcd.ui.fragment.ToolMusicBannerDetailFragment.ClickHandler clickHandler = null;



        // clickHandler
        clickHandler = mClickHandler;
        // clickHandler != null
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.onBackClick();
        }
    }
}
