package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;

/**
 * Two-way: the phone field is viewModel.bindTip, the code field viewModel.wechatOpenTip. The get-code
 * button calls clickHandler.requestCode(view), the others submit() and onClose().
 */
public class DialogSecurityVerificationBindingImpl extends DialogSecurityVerificationBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCountDownNum, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final TextView mboundView5;

    private final InverseBindingListener mboundView2androidTextAttrChanged = () -> setLiveData(0);
    private final InverseBindingListener mboundView3androidTextAttrChanged = () -> setLiveData(1);

    private long mDirtyFlags = -1;

    public DialogSecurityVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogSecurityVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.stvGetCode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Writes a field's text back: local field 0 is bindTip, 1 is wechatOpenTip. */
    private void setLiveData(int localFieldId) {
        AnswerHomeViewModel viewModel = mViewModel;
        if (viewModel != null) {
            (localFieldId == 0 ? viewModel.getBindTip() : viewModel.getWechatOpenTip())
                .setValue(TextViewBindingAdapter.getTextString(localFieldId == 0 ? mboundView2 : mboundView3));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.clickHandler == variableId) {
            setClickHandler((SecurityVerificationDialog.ClickHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AnswerHomeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickHandler(@Nullable SecurityVerificationDialog.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AnswerHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AnswerHomeViewModel viewModel = mViewModel;
        final SecurityVerificationDialog.ClickHandler clickHandler = mClickHandler;
        if ((dirtyFlags & 0x19L) != 0) {
            MutableLiveData<String> bindTip = viewModel == null ? null : viewModel.getBindTip();
            updateLiveDataRegistration(0, bindTip);
            TextViewBindingAdapter.setText(this.mboundView2, bindTip == null ? null : bindTip.getValue());
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            MutableLiveData<String> wechatOpenTip = viewModel == null ? null : viewModel.getWechatOpenTip();
            updateLiveDataRegistration(1, wechatOpenTip);
            TextViewBindingAdapter.setText(this.mboundView3, wechatOpenTip == null ? null : wechatOpenTip.getValue());
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView1.setOnClickListener(clickHandler == null ? null : v -> clickHandler.onClose());
            this.stvGetCode.setOnClickListener(clickHandler == null ? null : clickHandler::requestCode);
            this.mboundView5.setOnClickListener(clickHandler == null ? null : v -> clickHandler.submit());
        }
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.bindTip
        flag 1 (0x2L): viewModel.wechatOpenTip
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
