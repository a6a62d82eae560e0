/*
 * Shows the sound list for one id: newInstance stores the id in the arguments, initData requests
 * that list from the view model with the fixed second argument "30", and the click proxy plays the
 * loaded list from index 0.
 */
package com.garrilix.nmcd.ui.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.nmcd.databinding.ToolFragmentMusicRankDetailBinding
import com.garrilix.nmcd.viewmodel.ToolMainBannerDetailViewModel

/** A ranked list of sounds: a page of the tools home, or a screen of its own. */
class ToolMusicRankDetailFragment : BaseDbFragment<ToolMainBannerDetailViewModel, ToolFragmentMusicRankDetailBinding>() {
    companion object {
        fun newInstance(id: String) = ToolMusicRankDetailFragment().apply { arguments = bundleOf("id" to id) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setClick(ClickProxy())
        showSoundTypeList(this, mViewModel, mDatabind.rvMusic)
    }

    override fun initData() {
        // A missing id is sent as an empty string.
        mViewModel.requestSoundTypeList(arguments?.getString("id").orEmpty(), "30")
    }

    inner class ClickProxy {
        fun onClick() = playSounds(mViewModel.soundTypeList.value.orEmpty(), 0)
    }
}
