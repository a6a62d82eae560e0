package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment;
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean;
import com.garrilix.common.network.ApiResponse;

public abstract class FragmentUserWalletBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flLevel;
    @NonNull
    public final FrameLayout flStatusBar;
    @NonNull
    public final AnswerTitleBarBinding includeTitle;
    @NonNull
    public final TextView ivBack;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvWithdrawTask;
    @NonNull
    public final TextView tvBtnWithdraw;
    @NonNull
    public final TextView tvLevelDesc;
    @NonNull
    public final TextView tvLevelTitle;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvWithdrawDetail;
    @Bindable
    protected UserWalletFragment mClick;
    @Bindable
    protected ApiResponse<AnswerWithdrawBean.Result> mResponse;

    protected FragmentUserWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flLevel, FrameLayout flStatusBar, AnswerTitleBarBinding includeTitle, TextView ivBack, SwipeRefreshLayout refreshLayout, RecyclerView rvWithdrawTask, TextView tvBtnWithdraw, TextView tvLevelDesc, TextView tvLevelTitle, TextView tvMoney, TextView tvNoData, TextView tvWithdrawDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flLevel = flLevel;
        this.flStatusBar = flStatusBar;
        this.includeTitle = includeTitle;
        this.ivBack = ivBack;
        this.refreshLayout = refreshLayout;
        this.rvWithdrawTask = rvWithdrawTask;
        this.tvBtnWithdraw = tvBtnWithdraw;
        this.tvLevelDesc = tvLevelDesc;
        this.tvLevelTitle = tvLevelTitle;
        this.tvMoney = tvMoney;
        this.tvNoData = tvNoData;
        this.tvWithdrawDetail = tvWithdrawDetail;
    }

    public abstract void setClick(@Nullable UserWalletFragment click);

    @Nullable
    public UserWalletFragment getClick() {
        return mClick;
    }

    public abstract void setResponse(@Nullable ApiResponse<AnswerWithdrawBean.Result> response);

    @Nullable
    public ApiResponse<AnswerWithdrawBean.Result> getResponse() {
        return mResponse;
    }

    @NonNull
    public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserWalletBinding bind(@NonNull View view) {
        return (FragmentUserWalletBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user_wallet);
    }
}
