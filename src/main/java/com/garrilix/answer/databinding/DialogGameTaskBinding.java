/*
 * Abstract data binding for dialog_game_task that holds the task list, its refresh container and
 * four bindable variables: a nullable tab type, a view model, a tab click handler and an API
 * response. Each setter is abstract, and the subclass decides which of them triggers a rebind.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.bean.qcjb.GameTaskBean;
import com.garrilix.common.network.ApiResponse;

/**
 * Built by inflate, bind or the module mapper.
 */
public abstract class DialogGameTaskBinding extends ViewDataBinding {
    /**
     * Task list inside the swipe container.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Pull-to-refresh container that wraps the list.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * A boxed Integer, so null is possible, and then neither tab counts as type 1 or 2.
     */
    @Bindable
    protected Integer mType;
    /**
     * View model of the quiz home screen.
     */
    @Bindable
    protected AnswerHomeViewModel mVm;
    /**
     * Handler for the two tab clicks.
     */
    @Bindable
    protected GameTaskDialog.TabClickHandler mClick;
    /**
     * Response that carries the GameTaskBean.Result.
     */
    @Bindable
    protected ApiResponse<GameTaskBean.Result> mResponse;

    protected DialogGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Sets the tab type; the Impl marks it dirty and requests a rebind.
     */
    public abstract void setType(@Nullable Integer type);

    @Nullable
    public Integer getType() {
        return mType;
    }

    /**
     * Sets the view model.
     */
    public abstract void setVm(@Nullable AnswerHomeViewModel vm);

    @Nullable
    public AnswerHomeViewModel getVm() {
        return mVm;
    }

    /**
     * Sets the tab handler; a rebind attaches it to the tabs.
     */
    public abstract void setClick(@Nullable GameTaskDialog.TabClickHandler click);

    @Nullable
    public GameTaskDialog.TabClickHandler getClick() {
        return mClick;
    }

    /**
     * Stores the response.
     */
    public abstract void setResponse(@Nullable ApiResponse<GameTaskBean.Result> response);

    @Nullable
    public ApiResponse<GameTaskBean.Result> getResponse() {
        return mResponse;
    }

    @NonNull
    public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates dialog_game_task with the default component.
        return ViewDataBinding.<DialogGameTaskBinding>inflateInternal(inflater, R.layout.dialog_game_task, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogGameTaskBinding bind(@NonNull View view) {
        // Requires the tag "layout/dialog_game_task_0" on the root.
        return (DialogGameTaskBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_game_task);
    }
}
