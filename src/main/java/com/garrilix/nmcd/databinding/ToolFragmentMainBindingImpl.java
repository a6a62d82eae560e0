/*
 * Concrete binding for tool_fragment_main that locates its views once and wires three click
 * targets to the fragment's MainClickHandler. The constructor has mapBindings fill a 13-slot array
 * and passes the typed views to the base class. It then builds one CallbackListener per clickable
 * view and calls invalidateAll, which sets bit 0x4 and requests a rebind. executeBindings attaches
 * the listeners only when that bit is set. Each click enters _internalCallbackOnClick, which reads
 * mClickHandler at that moment, so setClickHandler needs no listener rebinding and may run before
 * or after the first bind.
 */
package com.garrilix.nmcd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.nmcd.BR;
import com.garrilix.nmcd.R;
import com.garrilix.nmcd.ui.fragment.ToolMainFragment;
import com.garrilix.nmcd.viewmodel.ToolMainViewModel;
import com.stx.xhb.androidx.XBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.CallbackListener;

public class ToolFragmentMainBindingImpl extends ToolFragmentMainBinding implements CallbackListener.ClickListener {

    /**
     * Null because this layout has no include tags to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 4 to 12 of the bindings array; slots 0 to 3 have no entry and
        // hold the root and the tagged views read as bindings[0] to bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 4);
        sViewsWithIds.put(R.id.appCompatImageView2, 5);
        sViewsWithIds.put(R.id.appCompatImageView, 6);
        sViewsWithIds.put(R.id.nestedScrollView, 7);
        sViewsWithIds.put(R.id.xBanner, 8);
        sViewsWithIds.put(R.id.textView8, 9);
        sViewsWithIds.put(R.id.rvClassify, 10);
        sViewsWithIds.put(R.id.magicIndicator, 11);
        sViewsWithIds.put(R.id.vpNews, 12);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final TextView mboundView2;

    @NonNull
    private final LinearLayoutCompat mboundView3;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Dirty bits: 0x2 marks a new click handler and 0x4 a full invalidation; the initial -1 is
     * replaced by the invalidateAll call in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ToolFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot index, 12, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ToolFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing in this layout is observed; the casts follow the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[5]
                , (FrameLayout) bindings[4]
                , (MagicIndicator) bindings[11]
                , (NestedScrollView) bindings[7]
                , (RecyclerView) bindings[10]
                , (ShapeConstraintLayout) bindings[1]
                , (TextView) bindings[9]
                , (ViewPager2) bindings[12]
                , (XBanner) bindings[8]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each tag is cleared once its view is stored, removing the binding marker the layout
        // placed on it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.shapeLayout.setTag(null);
        // Stores this binding on the root so later bind or DataBindingUtil lookups on that view
        // return it.
        setRootTag(root);
        // listeners
        mCallback2 = new CallbackListener(this, 2);
        // The id given to each CallbackListener is the sourceId matched in
        // _internalCallbackOnClick: 1 and 2 lead to onItemClick, 3 to onMoreClick.
        mCallback3 = new CallbackListener(this, 3);
        mCallback1 = new CallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
        // Assigning rather than OR-ing drops any 0x2 bit; that bit has no branch in
        // executeBindings, so no view update is lost.
        mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x2 from setClickHandler, even
            // though executeBindings touches no view for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare; a value of the wrong type
        // for BR.VM or BR.CLICK fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.VM == variableId) {
            setViewModel((ToolMainViewModel) variable);
        }
        else if (BR.CLICK == variableId) {
            setClickHandler((ToolMainFragment.MainClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever invalidates this binding.
        return false;
    }

    @Override
    public void setViewModel(@Nullable ToolMainViewModel ViewModel) {
    }
    @Override
    public void setClickHandler(@Nullable ToolMainFragment.MainClickHandler ClickHandler) {
        // Bit 0x2 has no branch in executeBindings, so the rebind requested here only clears the
        // flags.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.CLICK);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a setter running meanwhile sets bits
            // for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4, so listeners are attached on the first bind and after each
        // later invalidateAll, never on a click handler change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.shapeLayout.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.garrilix.nmcd.ui.fragment.ToolMainFragment.MainClickHandler clickHandler = null;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull1 = false;
        // clickHandler
        com.garrilix.nmcd.ui.fragment.ToolMainFragment.MainClickHandler clickHandler1 = null;



        // Each case copies mClickHandler into a local and null-checks it, so a click before
        // setClickHandler, or after it is set to null, does nothing; a sourceId with no case is
        // ignored.
        switch(sourceId) {
            case 2: {
                // clickHandler
                clickHandler = mClickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onItemClick();
                }
                break;
            }
            case 3: {
                // clickHandler
                clickHandler1 = mClickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull1 = (clickHandler1) != (null);
                if (clickHandlerJavaLangObjectNull1) {



                    clickHandler1.onMoreClick();
                }
                break;
            }
            case 1: {
                // clickHandler
                clickHandler = mClickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onItemClick();
                }
                break;
            }
        }
    }
}
