/*
 * Binds the music-play screen's views to a ToolMusicPlayViewModel and sends view clicks to a
 * ProxyClick handler. Six LiveData values from the view model (title, artist, album, lyric,
 * visible, progress) are observed under local field ids 0 to 5. A change to any of them, or a new
 * view model or handler, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits and pushes only the affected values into the views. Click listeners
 * are attached once, on a full invalidate, and each one reads the current handler when clicked, so
 * replacing the handler needs no rebinding.
 */
package com.garrilix.nmcd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.nmcd.R;
import com.garrilix.nmcd.BR;

import unnamed.CallbackListener;

/**
 * Dirty bits: 0x1 title, 0x2 artist, 0x4 album, 0x8 lyric, 0x10 visible, 0x20 progress, 0x40 view
 * model, 0x80 click handler, 0x100 full invalidate. The class implements the click listener
 * interface so that each CallbackListener built in the constructor calls back into
 * _internalCallbackOnClick with its own source id.
 */
public class ToolFragmentMusicPlayBindingImpl extends ToolFragmentMusicPlayBinding implements CallbackListener.ClickListener {

    /**
     * Stays null because no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no expressions to their slots in the bindings array, so
     * mapBindings can place them; it is filled once in the static block below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root and three views that receive values but are not public fields of the base class;
     * each is cast from its own slot of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Like the other eleven callbacks, this one is built in the constructor with the number in its
     * name as its source id, so a click on its view reaches the case of the same number in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback4;

    // view ids mapped to their binding indices
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slots 18 to 23, the last six of the 24 slots that mapBindings allocates; slots
        // 0 to 17 hold the remaining views.
        sViewsWithIds.put(R.id.flTranslucent, 18);
        sViewsWithIds.put(R.id.flTitle, 19);
        sViewsWithIds.put(R.id.view11, 20);
        sViewsWithIds.put(R.id.iconBgIv, 21);
        sViewsWithIds.put(R.id.ivSound, 22);
        sViewsWithIds.put(R.id.musicScheduleLay, 23);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until invalidateAll, at the
     * end of the constructor, narrows the value to 0x100.
     */
    private long mDirtyFlags = -1L;

    public ToolFragmentMusicPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 24-slot array (indices 0 to 23); the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ToolFragmentMusicPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields; it matches the LiveData registration ids
        // 0 to 5 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 6
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (com.hjq.shape.layout.ShapeLinearLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.FrameLayout) bindings[18]
                , (android.widget.ImageView) bindings[21]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.SeekBar) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (com.hjq.shape.layout.ShapeLinearLayout) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[20]
        );
        // Clears the tag each of these views was given in the layout, so that tag is not left on
        // the live view.
        this.ivPrevious.setTag(null);
        this.ivNext.setTag(null);
        this.llPlayerControl.setTag(null);
        this.ivPlayPause.setTag(null);
        this.ivMode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.sbProgress.setTag(null);
        this.ivFavorite.setTag(null);
        this.llBottom.setTag(null);
        this.tvArtist.setTag(null);
        this.tvTitle.setTag(null);
        this.tvCurrentTime.setTag(null);
        this.tvTotalTime.setTag(null);
        this.tvLyric.setTag(null);
        this.tvTip.setTag(null);
        // Marks the root view so the binding can be found from it later.
        setRootTag(root);
        // listeners
        mCallback9 = new CallbackListener(this, 9);
        mCallback5 = new CallbackListener(this, 5);
        mCallback1 = new CallbackListener(this, 1);
        mCallback12 = new CallbackListener(this, 12);
        mCallback10 = new CallbackListener(this, 10);
        mCallback6 = new CallbackListener(this, 6);
        mCallback7 = new CallbackListener(this, 7);
        mCallback3 = new CallbackListener(this, 3);
        mCallback11 = new CallbackListener(this, 11);
        mCallback2 = new CallbackListener(this, 2);
        mCallback8 = new CallbackListener(this, 8);
        mCallback4 = new CallbackListener(this, 4);
        // This must run after every field above is assigned, because the rebind it schedules reads
        // those views and callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The value is assigned rather than ORed, because 0x100 alone already forces every block
        // in executeBindings to run: each mask tested there includes it, for example 0x141 for the
        // title.
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including one set by a setter whose rebind has not
        // run yet.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids that this layout does not declare return false and change nothing; a value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.VM == variableId) {
            setViewModel((com.garrilix.nmcd.viewmodel.ToolMusicPlayViewModel) variable);
        } else if (BR.CLICK == variableId) {
            setProxyClick((com.garrilix.nmcd.ui.fragment.ToolMusicPlayFragment.ProxyClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.nmcd.viewmodel.ToolMusicPlayViewModel Viewmodel) {
        // Setting 0x40 makes executeBindings read all six LiveData values again from the new model
        // and re-register their observers, because every value mask includes 0x40.
        this.mviewModel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.VM);
        super.requestRebind();
    }

    @Override
    public void setProxyClick(@Nullable com.garrilix.nmcd.ui.fragment.ToolMusicPlayFragment.ProxyClick ProxyClick) {
        // Bit 0x80 appears in no mask that executeBindings checks, so no view is updated; the
        // handler is read only inside _internalCallbackOnClick when a view is clicked.
        this.mproxyClick = ProxyClick;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.CLICK);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration, from 0 for title to 5
        // for progress; any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelArtist((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelAlbum((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelLyric((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
        // Only a whole-value change (BR.ALL) marks the title dirty; returning true lets the base
        // class schedule the rebind.
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelArtist(androidx.lifecycle.MutableLiveData<String> ViewModelArtist, int fieldId) {
        // Same rule as the title handler, but it sets 0x2; the next four handlers set 0x4, 0x8,
        // 0x10 and 0x20 in that order.
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAlbum(androidx.lifecycle.MutableLiveData<String> ViewModelAlbum, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLyric(androidx.lifecycle.MutableLiveData<String> ViewModelLyric, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<Integer> ViewModelProgress, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one locked step, so a change that arrives while the
        // views are being updated sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisible = null;
        // The model is read once into a local, so every block below in this pass works from the
        // same model even if setViewModel runs meanwhile.
        com.garrilix.nmcd.viewmodel.ToolMusicPlayViewModel viewModel = mviewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAlbum = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        int viewModelProgressGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelArtist = null;
        java.lang.String viewModelArtistGetValue = null;
        java.lang.String viewModelAlbumGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLyric = null;
        java.lang.String viewModelLyricGetValue = null;
        int viewModelVisibleGetValueViewVISIBLEViewGONE = 0;
        boolean viewModelVisibleGetValueBoolean = false;
        java.lang.Boolean viewModelVisibleGetValue = null;
        java.lang.Integer viewModelProgressGetValue = null;

        // 0x17f covers every bit except the handler's 0x80, so a change of handler alone skips all
        // value reads.
        if ((dirtyFlags & 0x17fL) != 0) {


            // 0x141 is 0x100 (full invalidate), 0x40 (new model) and 0x1 (title changed); for
            // example, a title-only change with flags 0x1 enters this block and the title update
            // further down, and nothing else.
            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // This call also runs when the LiveData is null: index 0 then drops the observer
                // on the previous title LiveData, so an old model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                if (viewModel != null) {
                    // read viewModel.artist
                    viewModelArtist = viewModel.getArtist();
                }
                updateLiveDataRegistration(1, viewModelArtist);

                if (viewModelArtist != null) {
                    // read viewModel.artist.getValue()
                    viewModelArtistGetValue = viewModelArtist.getValue();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                if (viewModel != null) {
                    // read viewModel.album
                    viewModelAlbum = viewModel.getAlbum();
                }
                updateLiveDataRegistration(2, viewModelAlbum);

                if (viewModelAlbum != null) {
                    // read viewModel.album.getValue()
                    viewModelAlbumGetValue = viewModelAlbum.getValue();
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lyric
                    viewModelLyric = viewModel.getLyric();
                }
                updateLiveDataRegistration(3, viewModelLyric);

                if (viewModelLyric != null) {
                    // read viewModel.lyric.getValue()
                    viewModelLyricGetValue = viewModelLyric.getValue();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getVisible();
                }
                updateLiveDataRegistration(4, viewModelVisible);

                // A null LiveData or a null value leaves the Boolean null; safeUnbox below maps
                // that to false, so the view in slot 1 becomes GONE.
                if (viewModelVisible != null) {
                    // read viewModel.visible.getValue()
                    viewModelVisibleGetValue = viewModelVisible.getValue();
                }

                // read safeUnbox(viewModel.visible.getValue())
                viewModelVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleGetValue);

                if(viewModelVisibleGetValueBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // read safeUnbox(viewModel.visible.getValue()) ? View.VISIBLE : View.GONE
                viewModelVisibleGetValueViewVISIBLEViewGONE = ((viewModelVisibleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x160L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // Index 5 must stay equal to case 5 in onFieldChange; the shared number ties this
                // LiveData to dirty bit 0x20.
                updateLiveDataRegistration(5, viewModelProgress);

                // A null LiveData or value unboxes to 0, which puts the seek bar at its start.
                if (viewModelProgress != null) {
                    // read viewModel.progress.getValue()
                    viewModelProgressGetValue = viewModelProgress.getValue();
                }

                // read safeUnbox(viewModel.progress.getValue())
                viewModelProgressGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGetValue);
            }
        }
        // Listeners are attached only on a full invalidate; they never need attaching again,
        // because each callback reads mproxyClick when clicked.
        if ((dirtyFlags & 0x100L) != 0) {

            this.ivPrevious.setOnClickListener(mCallback6);
            this.ivNext.setOnClickListener(mCallback8);
            this.llPlayerControl.setOnClickListener(mCallback3);
            this.ivPlayPause.setOnClickListener(mCallback7);
            this.ivMode.setOnClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback1);
            this.ivFavorite.setOnClickListener(mCallback2);
            this.llBottom.setOnClickListener(mCallback4);
            this.tvTitle.setOnClickListener(mCallback10);
            this.tvCurrentTime.setOnClickListener(mCallback9);
            this.tvTotalTime.setOnClickListener(mCallback11);
            this.tvLyric.setOnClickListener(mCallback12);
        }
        // Each view update below tests the same mask as the block that computed its value, so a
        // view is touched only when that value was recomputed; otherwise its local would still
        // hold the default null, 0 or false.
        if ((dirtyFlags & 0x150L) != 0) {

            this.mboundView1.setVisibility(viewModelVisibleGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelArtistGetValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbProgress, viewModelProgressGetValueInt);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArtist, viewModelAlbumGetValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelLyricGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Dispatches on the source id that each CallbackListener received in the constructor;
        // several ids lead to the same handler method, and an unknown id does nothing.
        switch(sourceId) {
            case 9: {
                // localize variables for thread safety
                // proxyClick.onModeClick()
                com.garrilix.nmcd.ui.fragment.ToolMusicPlayFragment.ProxyClick proxyClick = mproxyClick;
                boolean proxyClickJavaLangObjectNull = false;



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                // A null handler, for example before setProxyClick is called or after it is set to
                // null, turns the click into a no-op; the same check guards every case below.
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.onModeClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // proxyClick.onModeClick()
                com.garrilix.nmcd.ui.fragment.ToolMusicPlayFragment.ProxyClick proxyClick = mproxyClick;
                boolean proxyClickJavaLangObjectNull = false;



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.onModeClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // proxyClick.onCoverClick()
                com.garrilix.nmcd.ui.fragment.ToolMusicPlayFragment.ProxyClick proxyClick = mproxyClick;
                boolean proxyClickJavaLangObjectNull = false;



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.onCoverClick();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // proxyClick.onNextClick()
                com.garrilix.nmcd.ui.fragment.ToolMusicPlayFragment.ProxyClick proxyClick = mproxyClick;
                boolean proxyClickJavaLangObjectNull = false;



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.onNextClick();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // proxyClick.onPreviousClick()
                com.garrilix.nmcd.ui.fragment.ToolMusicPlayFragment.ProxyClick proxyClick = mproxyClick;
                boolean proxyClickJavaLangObjectNull = false;



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.onPreviousClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // proxyClick.onPreviousClick()
                com.garrilix.nmcd.ui.fragment.ToolMusicPlayFragment.ProxyClick proxyClick = mproxyClick;
                boolean proxyClickJavaLangObjectNull = false;



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.onPreviousClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // proxyClick.onPlayPauseClick()
                com.garrilix.nmcd.ui.fragment.ToolMusicPlayFragment.ProxyClick proxyClick = mproxyClick;
                boolean proxyClickJavaLangObjectNull = false;



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.onPlayPauseClick();
                }
                break;
            }
            // Source id 3 belongs to the listener attached to llPlayerControl.
            case 3: {
                // localize variables for thread safety
                // proxyClick.onPlayerControlClick()
                com.garrilix.nmcd.ui.fragment.ToolMusicPlayFragment.ProxyClick proxyClick = mproxyClick;
                boolean proxyClickJavaLangObjectNull = false;



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.onPlayerControlClick();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // proxyClick.onPlayPauseClick()
                com.garrilix.nmcd.ui.fragment.ToolMusicPlayFragment.ProxyClick proxyClick = mproxyClick;
                boolean proxyClickJavaLangObjectNull = false;



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.onPlayPauseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // proxyClick.onFavoriteClick()
                com.garrilix.nmcd.ui.fragment.ToolMusicPlayFragment.ProxyClick proxyClick = mproxyClick;
                boolean proxyClickJavaLangObjectNull = false;



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.onFavoriteClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // proxyClick.onNextClick()
                com.garrilix.nmcd.ui.fragment.ToolMusicPlayFragment.ProxyClick proxyClick = mproxyClick;
                boolean proxyClickJavaLangObjectNull = false;



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.onNextClick();
                }
                break;
            }
            // Source id 4 belongs to the listener attached to llBottom, the last of the twelve
            // callbacks.
            case 4: {
                // localize variables for thread safety
                // proxyClick.onBottomClick()
                com.garrilix.nmcd.ui.fragment.ToolMusicPlayFragment.ProxyClick proxyClick = mproxyClick;
                boolean proxyClickJavaLangObjectNull = false;



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.onBottomClick();
                }
                break;
            }
        }
    }
}
