/*
 * Shows a web page whose address is read from KeyValueStore and drives account removal through
 * LogOutViewModel. The page's finished-load callback sets logOutSuccess, ProxyClick is set on the
 * binding as its click handler, and its tips dialog calls requestClearUser on confirmation. The
 * clearUserResult observer then shows a success dialog whose callback clears the user session and
 * app data, so the order is view-model request, result, then local cleanup.
 */
package com.garrilix.nmcd.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.app.AppDataCleaner
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.nmcd.databinding.FragmentLogOutBinding
import com.garrilix.nmcd.ui.dialog.LogOutSuccessDialog
import com.garrilix.nmcd.ui.dialog.LogOutTipsDialog
import com.garrilix.nmcd.viewmodel.LogOutViewModel
import unnamed.KeyValueStore
import unnamed.StatusBarHelper
import unnamed.UserSessionManager
import unnamed.WebLoadingListener

class LogOutFragment : BaseDbFragment<LogOutViewModel, FragmentLogOutBinding>(), WebLoadingListener {
    override fun createObserver() {
        super.createObserver()
        // Observing with viewLifecycleOwner removes the observer with the view. Any emitted value,
        // whatever its content, opens the dialog, and nothing happens when the fragment has no
        // activity.
        mViewModel.clearUserResult.observe(viewLifecycleOwner) {
            activity?.run {
                LogOutSuccessDialog(this) {
                    // 清除用户数据
                    UserSessionManager.instance.clearUserSession()
                    AppDataCleaner.instance.clean()
                }.show()
            }
        }
    }

    override fun initData() {
        super.initData()
        // When nothing is stored under this key, the empty default is what gets loaded.
        mDatabind.webView.loadUrl(KeyValueStore.getString("注销", ""))
        mDatabind.webView.setWebLoadingListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.click = ProxyClick()
        activity?.run {
            window.statusBarColor = Color.parseColor("#FFFFFF")
            StatusBarHelper.applyStatusBar(this)
        }
        mDatabind.titleLayout.titleBar.setTitle("注销提醒")
        mDatabind.titleLayout.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
    }

    inner class ProxyClick {
        fun showLogOutTips() {
            activity?.also {
                LogOutTipsDialog(it) {
                    mViewModel.requestClearUser()
                }.show()
            }
        }

        fun toggleAgreement() {
            // A null flag counts as false, so the first toggle sets it to true.
            val logOutFlag = mViewModel.logOutFlag.value == true
            mViewModel.logOutFlag.value = !logOutFlag
        }
    }

    /**
     * Empty bodies exist only because WebLoadingListener declares these callbacks.
     */
    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {

    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        // Set on every reported page finish; the error callbacks below do nothing, so a failed
        // load does not stop this.
        mViewModel.logOutSuccess.value = true
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {

    }

    override fun onReceivedTitle(view: WebView?, title: String?) {

    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {

    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {

    }
}
