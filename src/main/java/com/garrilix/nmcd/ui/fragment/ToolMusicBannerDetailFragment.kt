/*
 * Reads id, title and image from its arguments. The title and image fill the header, and the id
 * picks the sounds that initData requests. showSoundTypeList then fills the list from the view
 * model.
 */
package com.garrilix.nmcd.ui.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.nmcd.databinding.ToolFragmentMusicBannerDetailBinding
import com.garrilix.nmcd.viewmodel.ToolMainBannerDetailViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import unnamed.ImageLoader

/** A banner's sounds, under its picture. */
class ToolMusicBannerDetailFragment : BaseDbFragment<ToolMainBannerDetailViewModel, ToolFragmentMusicBannerDetailBinding>() {
    companion object {
        /**
         * img may be null, and the loader then gets null.
         */
        fun newInstance(id: String, title: String, img: String?) =
            ToolMusicBannerDetailFragment().apply { arguments = bundleOf("id" to id, "title" to title, "img" to img) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setClickHandler(ClickHandler())
        mDatabind.titleBar.titleBar.setTitle(arguments?.getString("title"))
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) = mActivity.finish()
        })
        ImageLoader.loadImage(mActivity, arguments?.getString("img"), mDatabind.ivRankBg)
        showSoundTypeList(this, mViewModel, mDatabind.rvMusic)
    }

    override fun initData() {
        // A missing id is sent as empty.
        mViewModel.requestSoundTypeList(arguments?.getString("id").orEmpty(), "30")
    }

    inner class ClickHandler {
        /**
         * Plays the list from its top. An empty or unloaded list does nothing, since playSounds
         * returns when index 0 is out of range.
         */
        fun onBackClick() = playSounds(mViewModel.soundTypeList.value.orEmpty(), 0)
    }
}
