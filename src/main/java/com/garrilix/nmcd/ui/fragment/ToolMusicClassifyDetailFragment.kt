/*
 * Shows one category's sounds from the id and title in its arguments, through showSoundTypeList,
 * which the banner page shares. That function builds the sound adapter with the view model's store
 * and unstore calls. On each new list it replaces the rows and updates the play-all label.
 */
package com.garrilix.nmcd.ui.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.nmcd.databinding.ToolFragmentMusicClassifyDetailBinding
import com.garrilix.nmcd.viewmodel.ToolMainBannerDetailViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/** The sounds of a category. */
class ToolMusicClassifyDetailFragment : BaseDbFragment<ToolMainBannerDetailViewModel, ToolFragmentMusicClassifyDetailBinding>() {
    companion object {
        fun newInstance(id: String, title: String) =
            ToolMusicClassifyDetailFragment().apply { arguments = bundleOf("id" to id, "title" to title) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setVm(mViewModel)
        mDatabind.setClick(ClickProxy())
        mDatabind.includedLayout.titleBar.setTitle(arguments?.getString("title"))
        mDatabind.includedLayout.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) = mActivity.finish()
        })
        showSoundTypeList(this, mViewModel, mDatabind.rvClassify)
    }

    override fun initData() {
        mViewModel.requestSoundTypeList(arguments?.getString("id").orEmpty(), "30")
    }

    inner class ClickProxy {
        /**
         * Before the list loads this does nothing, because playSounds rejects index 0 of an empty
         * list.
         */
        fun onClick() = playSounds(mViewModel.soundTypeList.value.orEmpty(), 0)
    }
}

/** Shows the view model's sounds in [list] and counts them in "播放全部(N)". */
fun showSoundTypeList(fragment: Fragment, vm: ToolMainBannerDetailViewModel, list: RecyclerView) {
    val adapter = fragment.soundAdapter(list, vm::storeMusic, vm::cancelStoreMusic)
    // Tied to the view's lifecycle, so a recreated view subscribes again and a destroyed one stops
    // updating.
    vm.soundTypeList.observe(fragment.viewLifecycleOwner) {
        adapter.setList(it)
        // A list of 12 sounds gives 播放全部(12).
        vm.playTitle.value = "播放全部(${it.size})"
    }
}
