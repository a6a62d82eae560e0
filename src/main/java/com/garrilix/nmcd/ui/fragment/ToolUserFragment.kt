/*
 * Shows the user centre: the name and ID lines go into the view model on every onResume. The pages
 * below are one ToolMusicUserDetailFragment per TYPES entry, each titled by the entry's second
 * element.
 */
package com.garrilix.nmcd.ui.fragment

import android.os.Bundle
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.nmcd.databinding.ToolFragmentUserBinding
import com.garrilix.nmcd.viewmodel.ToolUserViewModel
import unnamed.KeyValueStore
import unnamed.UserSessionManager

/** The user centre: name, and the downloaded, played and favourite sounds under tabs. */
class ToolUserFragment : BaseDbFragment<ToolUserViewModel, ToolFragmentUserBinding>() {
    companion object {
        const val KEY_USER_NAME = "KEY_USER_NAME"
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setListener(ToolUserListener())
        val types = ToolMusicUserDetailFragment.TYPES
        // The factory gets a page index and reads the type from the same list, so each title stays
        // with its type.
        showPages(mDatabind.magicIndicator, mDatabind.vpNews, types.map { it.second }) {
            ToolMusicUserDetailFragment.newInstance(types[it].first)
        }
    }

    override fun onResume() {
        super.onResume()
        // Falls back to 游客 when no name is stored.
        mViewModel.username.value = KeyValueStore.getString(KEY_USER_NAME, "游客")
        val uid = UserSessionManager.getInstance().uid
        mViewModel.subtitle.value = if (uid.isEmpty()) "未登录" else "ID：$uid"
    }

    inner class ToolUserListener {
        fun onBackClick() = mActivity.finish()

        fun onShortcutClick() = BaseReplaceFragmentActivity.start(ToolEditUserInfoFragment(), mActivity)
    }
}
