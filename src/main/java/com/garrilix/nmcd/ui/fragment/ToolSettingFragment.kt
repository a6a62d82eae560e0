/*
 * Builds the settings screen from rows, each a title plus a factory for the page
 * BaseReplaceFragmentActivity opens, and adds an action text for signing out. The signed-in state
 * comes from UserSessionManager's uid on every onResume, so the action text follows it.
 */
package com.garrilix.nmcd.ui.fragment

import android.os.Bundle
import com.garrilix.common.app.JlApp
import com.garrilix.common.model.walk.ToolWalkUserModel.Result.MyList
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.nmcd.databinding.ToolFragmentSettingBinding
import com.garrilix.nmcd.ui.adapter.ToolUserAdapter
import com.garrilix.nmcd.viewmodel.ToolUserViewModel
import unnamed.UserSessionManager

/** Settings: the user centre, about us and account deletion; signing out while signed in. */
class ToolSettingFragment : BaseDbFragment<ToolUserViewModel, ToolFragmentSettingBinding>() {
    private val rows = listOf(
        "个人中心" to { ToolUserFragment() },
        "关于我们" to { ToolAboutUsFragment() },
        "注销账号" to { LogOutFragment() }
    )

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setListener(ToolSettingListener())
        mDatabind.titleBar.titleBar.setTitle("设置")
        val adapter = ToolUserAdapter()
        mDatabind.userList.adapter = adapter
        // Only the last row gets true as MyList's second argument.
        adapter.setList(rows.mapIndexed { index, (title, _) -> MyList(title, index == rows.lastIndex) })
        // The factory runs on each tap, so each tap opens a fresh page.
        adapter.setOnItemClickListener { _, _, position -> BaseReplaceFragmentActivity.start(rows[position].second(), mActivity) }
    }

    override fun onResume() {
        super.onResume()
        val signedIn = UserSessionManager.getInstance().uid.isNotEmpty()
        mDatabind.actionText.text = if (signedIn) "退出登录" else "未登录"
        mDatabind.actionText.isEnabled = signedIn
    }

    inner class ToolSettingListener {
        fun onActionClick() {
            UserSessionManager.getInstance().clearUserSession()
            JlApp.updateLoginState(false)
            // Calling onResume redraws the action text, which now reads 未登录 and is disabled.
            onResume()
        }
    }
}
