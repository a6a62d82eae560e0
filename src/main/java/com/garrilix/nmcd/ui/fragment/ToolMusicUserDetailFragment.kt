/*
 * Shows one of the user's sound lists, chosen by the type string that newInstance stores in the
 * arguments, and TYPES pairs each type with its tab title. The list reloads on every onResume.
 * Each time, the observer from initView refreshes the adapter and the play-all label.
 */
package com.garrilix.nmcd.ui.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.nmcd.databinding.ToolFragmentMusicUserDetailBinding
import com.garrilix.nmcd.viewmodel.ToolMusicUserDetailViewModel

/** One of the user's lists of sounds: downloads, play history or favourites. */
class ToolMusicUserDetailFragment : BaseDbFragment<ToolMusicUserDetailViewModel, ToolFragmentMusicUserDetailBinding>() {
    companion object {
        const val DOWNLOADS = "download"
        const val HISTORY = "history"
        const val FAVORITES = "favorite"

        /** The lists with their tab titles. */
        val TYPES = listOf(DOWNLOADS to "下载", HISTORY to "历史", FAVORITES to "喜欢")

        fun newInstance(type: String) = ToolMusicUserDetailFragment().apply { arguments = bundleOf("type" to type) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setProxyClick(ProxyClick())
        val adapter = soundAdapter(mDatabind.rvMusic, mViewModel::storeMusic, mViewModel::cancelStoreMusic)
        mViewModel.soundList.observe(viewLifecycleOwner) {
            adapter.setList(it)
            // Three sounds give the label 播放全部(3).
            mViewModel.titleText.value = "播放全部(${it.size})"
        }
    }

    override fun onResume() {
        super.onResume()
        // Any other value, including a missing argument, loads the favourites.
        when (arguments?.getString("type")) {
            DOWNLOADS -> mViewModel.loadDownloadList()
            HISTORY -> mViewModel.loadHistoryList()
            else -> mViewModel.loadMyFavoriteSoundList()
        }
    }

    inner class ProxyClick {
        /**
         * A list that has not loaded yet is passed as an empty list.
         */
        fun onShapeLayoutClick() = playSounds(mViewModel.soundList.value.orEmpty(), 0)
    }
}
