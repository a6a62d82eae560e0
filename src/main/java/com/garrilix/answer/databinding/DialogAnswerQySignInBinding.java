/*
 * Abstract data binding for dialog_answer_qy_sign_in that holds the sign-in dialog's ad frame,
 * sign button and two lists, and one bindable click proxy that the subclass applies to the views.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog;

/**
 * Instances come from inflate, bind or the module mapper, and these produce the Impl subclass.
 */
public abstract class DialogAnswerQySignInBinding extends ViewDataBinding {
    /**
     * Container for the ad view.
     */
    @NonNull
    public final FrameLayout adFrame;
    /**
     * The sign button, whose click the subclass routes to the proxy.
     */
    @NonNull
    public final ImageView btnSign;
    /**
     * The upper list of the dialog.
     */
    @NonNull
    public final RecyclerView rvAbove;
    /**
     * The lower list of the dialog.
     */
    @NonNull
    public final RecyclerView rvBelow;
    /**
     * Holds the latest proxy, and it stays null until setClickProxy is called.
     */
    @Bindable
    protected AnswerQYSignInDialog.ClickProxy mClickProxy;

    protected DialogAnswerQySignInBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adFrame, ImageView btnSign, RecyclerView rvAbove, RecyclerView rvBelow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFrame = adFrame;
        this.btnSign = btnSign;
        this.rvAbove = rvAbove;
        this.rvBelow = rvBelow;
    }

    /**
     * The subclass must store the value, mark it dirty and request a rebind.
     */
    public abstract void setClickProxy(@Nullable AnswerQYSignInDialog.ClickProxy clickProxy);

    @Nullable
    public AnswerQYSignInDialog.ClickProxy getClickProxy() {
        return mClickProxy;
    }

    @NonNull
    public static DialogAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and returns the mapper's binding for it.
        return ViewDataBinding.<DialogAnswerQySignInBinding>inflateInternal(inflater, R.layout.dialog_answer_qy_sign_in, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAnswerQySignInBinding bind(@NonNull View view) {
        // Needs a root tagged "layout/dialog_answer_qy_sign_in_0", otherwise the mapper throws.
        return (DialogAnswerQySignInBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_answer_qy_sign_in);
    }
}
