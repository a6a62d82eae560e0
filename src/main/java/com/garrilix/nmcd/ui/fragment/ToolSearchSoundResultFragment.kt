/*
 * Lists the sounds found for the keyword of the SearchSoundViewModel in the parent fragment's
 * store. A new keyword or a retry tap goes through search, which hides both hints before asking
 * this fragment's view model. The observers then show the empty hint for an empty result and the
 * retry hint on failure.
 */
package com.garrilix.nmcd.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.nmcd.databinding.ToolFargmentSearchSoundResultBinding
import com.garrilix.nmcd.viewmodel.SearchSoundViewModel
import com.garrilix.nmcd.viewmodel.ToolSearchSoundResultViewModel

/** The sounds found for the word of the search page it is on; empty and retry states. */
class ToolSearchSoundResultFragment : BaseDbFragment<ToolSearchSoundResultViewModel, ToolFargmentSearchSoundResultBinding>() {
    /**
     * Looked up on each use; requireParentFragment throws if there is no parent fragment.
     */
    private val keyword get() = ViewModelProvider(requireParentFragment())[SearchSoundViewModel::class.java].keyword

    override fun initView(savedInstanceState: Bundle?) {
        val adapter = soundAdapter(mDatabind.rvMusic, mViewModel::storeMusic, mViewModel::cancelStoreMusic)
        mDatabind.tvRetry.setOnClickListener { search(keyword.value) }
        keyword.observe(viewLifecycleOwner) { search(it) }
        mViewModel.soundList.observe(viewLifecycleOwner) {
            adapter.setList(it)
            mDatabind.tvEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        mViewModel.searchFailed.observe(viewLifecycleOwner) {
            if (it == true) mDatabind.tvRetry.visibility = View.VISIBLE
        }
    }

    private fun search(word: String?) {
        // A null or empty word, such as a retry before any search, does nothing.
        if (word.isNullOrEmpty()) return
        mDatabind.tvRetry.visibility = View.GONE
        mDatabind.tvEmpty.visibility = View.GONE
        mViewModel.searchSounds(word)
    }
}
