package com.stx.xhb.androidx

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * Stand-in for XBanner (the library is not served): the banner's pages side by side, one image
 * view each, filled by the image loader; a tap on a page reports its model.
 */
class XBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun interface XBannerAdapter {
        fun loadBanner(banner: XBanner, model: Any, view: View, position: Int)
    }

    fun interface OnItemClickListener {
        fun onItemClick(banner: XBanner, model: Any, view: View, position: Int)
    }

    private var models: List<Any> = emptyList()
    private var adapter: XBannerAdapter? = null
    private var listener: OnItemClickListener? = null

    fun setBannerData(models: List<Any>) {
        this.models = models
        removeAllViews()
        models.forEachIndexed { position, model ->
            val page = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setOnClickListener { listener?.onItemClick(this@XBanner, model, it, position) }
            }
            addView(page, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            adapter?.loadBanner(this, model, page, position)
        }
    }

    fun loadImage(adapter: XBannerAdapter) {
        this.adapter = adapter
        setBannerData(models)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
