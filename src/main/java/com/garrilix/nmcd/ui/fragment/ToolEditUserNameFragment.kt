/*
 * Seeds the view model with the stored name. On a keyboard action it saves the trimmed text under
 * the key the profile page reads, then closes the activity.
 */
package com.garrilix.nmcd.ui.fragment

import android.os.Bundle
import com.garrilix.common.utils.DialogUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.nmcd.databinding.ToolFragmentEditUserNameBinding
import com.garrilix.nmcd.viewmodel.ToolEditUserInfoViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import unnamed.KeyValueStore

/** Edits the user's name; the keyboard's done key saves it. */
class ToolEditUserNameFragment : BaseDbFragment<ToolEditUserInfoViewModel, ToolFragmentEditUserNameBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setClickHandler(EditUserNameClickHandler())
        mDatabind.titleBar.setTitle("修改昵称").setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) = mActivity.finish()
        })
        mViewModel.userName.value = KeyValueStore.getString(ToolUserFragment.KEY_USER_NAME, "游客")
        // The action id is ignored, so any editor action, not only done, runs this check.
        mDatabind.editText.setOnEditorActionListener { view, _, _ ->
            val name = view.text.toString().trim()
            // A blank entry trims to empty, shows a tip and keeps the page open.
            if (name.isEmpty()) {
                DialogUtils.showTip("请输入昵称")
            } else {
                KeyValueStore.putString(ToolUserFragment.KEY_USER_NAME, name)
                mActivity.finish()
            }
            // Returning true consumes the action in both branches.
            true
        }
    }

    inner class EditUserNameClickHandler
}
