package unnamed;

import android.view.View;

/**
 * A click listener that hands each click to a binding with the id of the view's binding
 * expression, so one binding serves all its click expressions.
 */
public final class CallbackListener implements View.OnClickListener {
    final ClickListener mListener;
    final int mSourceId;

    public CallbackListener(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickListener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
