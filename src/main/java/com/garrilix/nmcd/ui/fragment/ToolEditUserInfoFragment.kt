/*
 * Binds the view model and a click handler to the profile layout, and makes the title bar's back
 * arrow close the activity. It rereads the stored name on every resume.
 */
package com.garrilix.nmcd.ui.fragment

import android.os.Bundle
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.nmcd.databinding.ToolFragmentEditUserInfoBinding
import com.garrilix.nmcd.viewmodel.ToolEditUserInfoViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import unnamed.KeyValueStore

/** The user's profile: the name row opens the name editor. */
class ToolEditUserInfoFragment : BaseDbFragment<ToolEditUserInfoViewModel, ToolFragmentEditUserInfoBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setClickHandler(EditUserInfoClickHandler())
        mDatabind.titleBar.titleBar.setTitle("编辑资料").setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) = mActivity.finish()
        })
    }

    override fun onResume() {
        super.onResume()
        // Reading here, rather than once in initView, shows a name saved in the editor when the
        // page comes back into view.
        mViewModel.userName.value = KeyValueStore.getString(ToolUserFragment.KEY_USER_NAME, "游客")
    }

    inner class EditUserInfoClickHandler {
        /**
         * Opens the editor in an activity of its own.
         */
        fun onClick() = BaseReplaceFragmentActivity.start(ToolEditUserNameFragment(), mActivity)
    }
}
