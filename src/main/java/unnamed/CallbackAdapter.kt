/*
 * Adapts ApiRequest.RequestCallback to two lambdas: success data passes straight through, and a
 * failure may show an error dialog and then becomes a RequestFailModel.
 */
package unnamed

import com.garrilix.common.bean.RequestFailModel

import com.garrilix.common.utils.DialogUtils

class CallbackAdapter<T>(
    private val onSuccessCallback: (data: T?) -> Unit,
    private val onFailedCallback: (failModel : RequestFailModel) -> Unit
) : ApiRequest.RequestCallback<T> {

    override fun onSuccess(data: T?, code: Int, msg: String?) {
        onSuccessCallback(data)
    }

    override fun onFailed(isNetError: Boolean, code: Int, msg: String?) {
        // Every message except this one literal shows an error dialog, and the failure lambda runs
        // either way.
        if (msg != "等待处理") {
            DialogUtils.showError(msg)
        }
        // msg.toString() turns a null message into the text "null".
        onFailedCallback(RequestFailModel(isNetError,code,msg.toString()))
    }
}
