/*
 * Puts the version and privacy text into the view model for data binding and wires three click
 * actions. One opens a privacy-withdrawal dialog that leads to the system app-details settings
 * screen, and the other two open WebViewActivity pages whose URLs come from KeyValueStore.
 */
package com.garrilix.nmcd.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.utils.AppVersionUtils
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.nmcd.databinding.ToolAboutUsFragmentBinding
import com.garrilix.nmcd.ui.dialog.WithdrawPrivacyDialog
import com.garrilix.nmcd.viewmodel.ToolAboutUsViewModel
import com.lxj.xpopup.XPopup
import unnamed.KeyValueStore

class ToolAboutUsFragment : BaseDbFragment<ToolAboutUsViewModel, ToolAboutUsFragmentBinding>() {
    override fun initData() {
        activity?.run {
            // The version name gets a "v" prefix, so "1.2.0" becomes "v1.2.0". Nothing is set if
            // the fragment has no activity yet.
            mViewModel.appVersion.value = "v" + AppVersionUtils.getVersionName(this)
            mViewModel.privacyText.value = "柠檬充电"
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.click = ProxyClick()
        mDatabind.titleLayout.titleBar.setTitle("关于我们")
        mDatabind.titleLayout.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
    }

    inner class ProxyClick {
        fun showPrivacyDialog() {
            // Execution continues only when ClickUtils.canClick() returns true.
            if(!ClickUtils.canClick()){
                return
            }
            XPopup.Builder(activity)
                .asCustom(WithdrawPrivacyDialog(mActivity) {
                    // 跳转到应用详情设置页
                    val intent = Intent()
                    // ACTION_APPLICATION_DETAILS_SETTINGS with a "package:<name>" URI opens the
                    // system detail screen for this app.
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.parse("package:" + mActivity.packageName)
                    mActivity.startActivity(intent)
                })
                .show()

        }

        fun openThirdPartySdkList() {
            // The page title doubles as the lookup key for the URL.
            WebViewActivity.start(mActivity,
                KeyValueStore.getUrl("第三方SDK列表"),
                "第三方SDK列表", true)
        }

        fun openPermissionDescription() {
            WebViewActivity.start(mActivity,
                KeyValueStore.getUrl("应用权限说明"), "应用权限说明", true)
        }

    }
}
