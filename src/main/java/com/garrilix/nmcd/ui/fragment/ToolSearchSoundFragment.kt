/*
 * Runs the sound search page: hot words come from the view model, and past searches live in
 * KeyValueStore as a JSON array of strings. A search publishes its word through the view model's
 * keyword. Every entry point goes through search: a hot word, a history label, the search text or
 * the keyboard action. search trims the word, records it, redraws the history and turns off
 * emptyHintVisible.
 */
package com.garrilix.nmcd.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.nmcd.R
import com.garrilix.nmcd.databinding.ToolFragmentSearchSoundBinding
import com.garrilix.nmcd.ui.adapter.ToolSoundHotAdapter
import com.garrilix.nmcd.ui.dialog.DeleteSearchHistoryDialog
import com.garrilix.nmcd.viewmodel.SearchSoundViewModel
import com.google.gson.Gson
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import unnamed.KeyValueStore

/**
 * Search: the hot words and the history until a word is searched, then the sounds found. The
 * view model's emptyHintVisible shows the words, listEmpty the history block, searchLoading the
 * clear button.
 */
class ToolSearchSoundFragment : BaseDbFragment<SearchSoundViewModel, ToolFragmentSearchSoundBinding>() {
    companion object {
        const val KEY_HISTORY = "SEARCH_SOUND_HISTORY"
    }

    private val hotAdapter = ToolSoundHotAdapter()

    /**
     * Read from KeyValueStore on every get and written whole on every set, with no cached copy;
     * when nothing is stored, the default "[]" gives an empty list.
     */
    private var history: List<String>
        get() = Gson().fromJson(KeyValueStore.getString(KEY_HISTORY, "[]"), Array<String>::class.java).toList()
        set(value) = KeyValueStore.putString(KEY_HISTORY, Gson().toJson(value))

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setProxyClick(ProxyClick())
        mDatabind.titleBar.setTitle("搜索").setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) = mActivity.finish()
        })
        mDatabind.rvSoundHot.adapter = hotAdapter
        hotAdapter.setOnItemClickListener { _, _, position -> search(hotAdapter.data[position]) }
        mDatabind.labelsView.setOnLabelClickListener { _, data, _ -> search(data as String) }
        mDatabind.root.findViewById<View>(R.id.textView10).setOnClickListener { search(mDatabind.etSearch.text.toString()) }
        // Returning true marks every editor action as handled, whatever its action id.
        mDatabind.etSearch.setOnEditorActionListener { view, _, _ -> search(view.text.toString()); true }
        // searchLoading is true exactly while the field holds text.
        mDatabind.etSearch.doAfterTextChanged { mViewModel.searchLoading.value = !it.isNullOrEmpty() }
        showPages(mDatabind.magicIndicator, mDatabind.vpNews, listOf("声音")) { ToolSearchSoundResultFragment() }
        showHistory()
    }

    override fun createObserver() {
        mViewModel.hotSoundList.observe(viewLifecycleOwner) { hotAdapter.setList(it) }
    }

    override fun initData() {
        mViewModel.requestSoundHotList()
    }

    /** Searches [word] on the results page and puts it first in the history. */
    private fun search(word: String) {
        val keyword = word.trim()
        // Blank or whitespace-only input changes nothing.
        if (keyword.isEmpty()) return
        // The word moves to the front without duplicates, capped at ten: history [b, a] with a
        // search for a becomes [a, b].
        history = (listOf(keyword) + (history - keyword)).take(10)
        showHistory()
        mViewModel.keyword.value = keyword
        mViewModel.emptyHintVisible.value = false
    }

    private fun showHistory() {
        val words = history
        mDatabind.labelsView.setLabels(words)
        // listEmpty is true when there is history to show.
        mViewModel.listEmpty.value = words.isNotEmpty()
    }

    inner class ProxyClick {
        /** Back to the hot words and the history. */
        fun onSearchEditClick() {
            mViewModel.emptyHintVisible.value = true
        }

        fun onClearClick() {
            // Emptying the text also sets searchLoading to false through the watcher from
            // initView.
            mDatabind.etSearch.setText("")
            mViewModel.emptyHintVisible.value = true
        }

        fun onImageClick() {
            // The callback given to the dialog empties the stored history and redraws the labels.
            XPopup.Builder(mActivity).asCustom(DeleteSearchHistoryDialog(mActivity) {
                history = emptyList()
                showHistory()
            }).show()
        }
    }
}
