/*
 * Binds the music-rank detail screen: the title LiveData of a ToolMainBannerDetailViewModel feeds
 * a TextView, and clicks on shapeLayout go to a ClickProxy. The LiveData is observed under local
 * field id 0. A title change, a new view model or a full invalidate sets dirty bits, which
 * executeBindings reads and clears before it updates the text. The click listener is attached once
 * and reads the current proxy when clicked.
 */
package com.garrilix.nmcd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.garrilix.nmcd.R;
import com.garrilix.nmcd.BR;
import com.garrilix.nmcd.ui.fragment.ToolMusicRankDetailFragment;
import com.garrilix.nmcd.viewmodel.ToolMainBannerDetailViewModel;

import unnamed.CallbackListener;

/**
 * mDirtyFlags bits: 1 title LiveData, 2 view model, 4 click proxy, 8 full invalidate. Title text
 * is rebound for mask 11 = 8 | 2 | 1. The click bit (4) changes no view, because
 * _internalCallbackOnClick reads click when clicked.
 */
public class ToolFragmentMusicRankDetailBindingImpl extends ToolFragmentMusicRankDetailBinding implements CallbackListener.ClickListener {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   private final ConstraintLayout mboundView0;
   @NonNull
   private final TextView mboundView2;
   @Nullable
   private final View.OnClickListener mCallback5;
   /**
    * Set to -1 in the constructor after super returns and then to 8 by invalidateAll; until then
    * every bit counts as pending.
    */
   private long mDirtyFlags;

   static {
      sIncludes = null;
      // rvMusic carries no expressions, so it is found by id and takes slot 3 of the four-slot
      // bindings array.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.rvMusic, 3);
   }

   public ToolFragmentMusicRankDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The 4 is the number of slots: 0 root, 1 shapeLayout, 2 title TextView, 3 rvMusic.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private ToolFragmentMusicRankDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 1 matches the single LiveData registration at index 0 in
      // executeBindings.
      super(bindingComponent, root, 1, (RecyclerView)bindings[3], (ShapeLinearLayout)bindings[1]);
      this.mDirtyFlags = -1L;
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView2 = (TextView)bindings[2];
      this.mboundView2.setTag(null);
      this.shapeLayout.setTag(null);
      this.setRootTag(root);
      // Source id 1 is the only listener, which is why _internalCallbackOnClick ignores sourceId.
      this.mCallback5 = new CallbackListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      // The value is assigned rather than ORed; 8 alone is enough, because both the text mask 11
      // and the listener mask 8 include it.
      synchronized(this){this.mDirtyFlags = 8L;}

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this){return this.mDirtyFlags != 0L;}

   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // Unknown ids return false and change nothing; a value of the wrong type throws
      // ClassCastException at the cast.
      if (BR.VM == variableId) {
         this.setViewModel((ToolMainBannerDetailViewModel)variable);
      } else if (BR.CLICK == variableId) {
         this.setClick((ToolMusicRankDetailFragment.ClickProxy)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public void setViewModel(@Nullable ToolMainBannerDetailViewModel Viewmodel) {
      this.viewModel = Viewmodel;
      synchronized(this){this.mDirtyFlags |= 2L;}

      this.notifyPropertyChanged(BR.VM);
      super.requestRebind();
   }

   @Override
   public void setClick(@Nullable ToolMusicRankDetailFragment.ClickProxy Click) {
      this.click = Click;
      synchronized(this){this.mDirtyFlags |= 4L;}

      this.notifyPropertyChanged(BR.CLICK);
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         // Only id 0, the play-title LiveData registered in executeBindings, is observed; any
         // other id reports no change.
         return this.onChangeViewModelPlayTitle((MutableLiveData)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeViewModelPlayTitle(MutableLiveData<String> ViewModelPlayTitle, int fieldId) {
      // Only a whole-value change (BR.ALL) dirties the text; a true result lets the base class
      // schedule the rebind.
      if (fieldId == BR.ALL) {
         synchronized(this){this.mDirtyFlags |= 1L;}

         return true;
      } else {
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Taking and clearing the bits in one locked step means that a title change during this pass
      // sets bit 1 again for the next pass.
      synchronized(this){dirtyFlags = this.mDirtyFlags;this.mDirtyFlags = 0L;}

      ToolMainBannerDetailViewModel viewModel = this.viewModel;
      MutableLiveData<String> viewModelPlayTitle = null;
      String viewModelPlayTitleGetValue = null;
      if ((dirtyFlags & 11L) != 0L) {
         if (viewModel != null) {
            viewModelPlayTitle = viewModel.getPlayTitle();
         }

         // With a null model, the registration at index 0 is cleared, so the previous model's
         // LiveData stops triggering rebinds, and the text below is set to null.
         this.updateLiveDataRegistration(0, viewModelPlayTitle);
         if (viewModelPlayTitle != null) {
            viewModelPlayTitleGetValue = viewModelPlayTitle.getValue();
         }
      }

      // For example, after setViewModel the flags are 2, and 2 & 11 = 2, so the text is refreshed;
      // after setClick they are 4, and 4 & 11 = 0, so nothing is touched.
      if ((dirtyFlags & 11L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView2, viewModelPlayTitleGetValue);
      }

      if ((dirtyFlags & 8L) != 0L) {
         this.shapeLayout.setOnClickListener(this.mCallback5);
      }

   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      // Reading the field once keeps the null check and the call on the same proxy even if
      // setClick runs in between; a null proxy makes the click do nothing.
      ToolMusicRankDetailFragment.ClickProxy proxy = this.click;
      boolean clickJavaLangObjectNull = proxy != null;
      if (clickJavaLangObjectNull) {
         proxy.onClick();
      }

   }
}
