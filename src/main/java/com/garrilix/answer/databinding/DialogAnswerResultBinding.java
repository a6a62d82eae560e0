/*
 * Abstract data binding for dialog_answer_result that holds five TextViews and two bindable
 * variables: an int type that selects which group is shown, and a click proxy. The subclass stores
 * and applies both.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog;

/**
 * Built by inflate, bind or the module mapper.
 */
public abstract class DialogAnswerResultBinding extends ViewDataBinding {
    /**
     * The confirm button, whose click is passed to the proxy together with its view.
     */
    @NonNull
    public final TextView btnConfirm;
    /**
     * Shown inside the failure group, which the subclass toggles.
     */
    @NonNull
    public final TextView tvCount;
    /**
     * Message text of the failure group.
     */
    @NonNull
    public final TextView tvMessage;
    /**
     * Shown only while type is 0.
     */
    @NonNull
    public final TextView tvReward;
    /**
     * Failure-group text, placed with the count and the message.
     */
    @NonNull
    public final TextView tvSurplus;
    /**
     * Starts at 0, so the reward is visible until setType changes it.
     */
    @Bindable
    protected int mType;
    /**
     * Null until setClickProxy is called.
     */
    @Bindable
    protected AnswerResultDialog.ClickProxy mClickProxy;

    protected DialogAnswerResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm, TextView tvCount, TextView tvMessage, TextView tvReward, TextView tvSurplus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.tvCount = tvCount;
        this.tvMessage = tvMessage;
        this.tvReward = tvReward;
        this.tvSurplus = tvSurplus;
    }

    /**
     * Implementations mark type dirty and request a rebind.
     */
    public abstract void setType(int type);

    public int getType() {
        return mType;
    }

    /**
     * Implementations store the proxy and schedule a rebind.
     */
    public abstract void setClickProxy(@Nullable AnswerResultDialog.ClickProxy clickProxy);

    @Nullable
    public AnswerResultDialog.ClickProxy getClickProxy() {
        return mClickProxy;
    }

    @NonNull
    public static DialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates dialog_answer_result through the default component.
        return ViewDataBinding.<DialogAnswerResultBinding>inflateInternal(inflater, R.layout.dialog_answer_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAnswerResultBinding bind(@NonNull View view) {
        // The root must carry the tag "layout/dialog_answer_result_0".
        return (DialogAnswerResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_answer_result);
    }
}
