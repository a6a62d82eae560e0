/*
 * Builds the home page from one request. initData asks the view model for the main music result,
 * and createObserver hands its category list to the banner, the category grid and the tabbed rank
 * pages together. A category or banner tap opens a detail page in a new activity, with the
 * category text as both id and title. The more button opens the rank list of the current tab from
 * the same stored result.
 */
package com.garrilix.nmcd.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.garrilix.common.model.callshow.ToolMainMusicModel.Result.JingXuan
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.nmcd.R
import com.garrilix.nmcd.databinding.ToolFragmentMainBinding
import com.garrilix.nmcd.ui.adapter.ToolMainClassifyAdapter
import com.garrilix.nmcd.viewmodel.ToolMainViewModel
import unnamed.ImageLoader

/**
 * The tools home: the search bar, the charging-station entry, a banner and the categories of
 * sounds, and a ranked list for each category under tabs.
 */
class ToolMainFragment : BaseDbFragment<ToolMainViewModel, ToolFragmentMainBinding>() {
    private val classifyAdapter = ToolMainClassifyAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClickHandler(MainClickHandler())
        mDatabind.rvClassify.adapter = classifyAdapter
        classifyAdapter.setOnItemClickListener { _, _, position ->
            val item = classifyAdapter.data[position]
            BaseReplaceFragmentActivity.start(ToolMusicClassifyDetailFragment.newInstance(item.text.orEmpty(), item.text.orEmpty()), mActivity)
        }
        // Banner models are the JingXuan items set in createObserver, so the casts hold.
        mDatabind.xBanner.loadImage { _, model, view, _ -> ImageLoader.loadImage(mActivity, (model as JingXuan).img, view as ImageView) }
        mDatabind.xBanner.setOnItemClickListener { _, model, _, _ ->
            val item = model as JingXuan
            BaseReplaceFragmentActivity.start(ToolMusicBannerDetailFragment.newInstance(item.text.orEmpty(), item.text.orEmpty(), item.img), mActivity)
        }
        mDatabind.root.findViewById<View>(R.id.appCompatImageView).setOnClickListener {
            BaseReplaceFragmentActivity.start(ToolChargeMapFragment(), mActivity)
        }
    }

    override fun createObserver() {
        mViewModel.mainMusic.observe(viewLifecycleOwner) { result ->
            val categories = result.jingxuan.orEmpty()
            mDatabind.xBanner.setBannerData(categories)
            classifyAdapter.setList(categories)
            // Each new result rebuilds the pager and the tabs. Tab i gets the rank page of
            // categories[i], so tab 2 shows the list for categories[2].
            showPages(mDatabind.magicIndicator, mDatabind.vpNews, categories.map { it.text.orEmpty() }) {
                ToolMusicRankDetailFragment.newInstance(categories[it].text.orEmpty())
            }
        }
    }

    override fun initData() {
        mViewModel.requestMainMusic()
    }

    inner class MainClickHandler {
        fun onItemClick() = BaseReplaceFragmentActivity.start(ToolSearchSoundFragment(), mActivity)

        /** Opens the list of the tab that shows. */
        fun onMoreClick() {
            // Tab i matches jingxuan[i], as in the pages built above. With no result yet or no
            // such tab, nothing opens.
            val item = mViewModel.mainMusic.value?.jingxuan?.getOrNull(mDatabind.vpNews.currentItem) ?: return
            BaseReplaceFragmentActivity.start(ToolMusicRankDetailFragment.newInstance(item.text.orEmpty()), mActivity)
        }
    }
}
