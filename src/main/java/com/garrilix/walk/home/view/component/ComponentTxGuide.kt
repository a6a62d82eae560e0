/*
 * Supplies a guide-overlay component that places its layer relative to a transaction item view and
 * shows a bitmap copy of that item inside the layer. The horizontal fit and x offset are chosen
 * from position, and line chooses the top margins of the hint view and the image. The image is
 * filled in only after txItemView has been laid out. A tap on the image runs callback, which does
 * nothing unless it is replaced.
 */
package com.garrilix.walk.home.view.component

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import com.binioter.guideview.Component
import com.garrilix.walk.R
import unnamed.DimenAdapter

class ComponentTxGuide(
    private val txItemView: View,
    private val position: Int,
    private val line: Int
) : Component {
    var callback: () -> Unit = {}
 /**
  * Position 0 maps to 16, 1 to 32, and any other value, negatives included, to 48; getXOffset uses
  * the same three cases, so position 2 gives 48 and 12.
  */
 override fun getFitPosition(): Int {
        return when (position) {
            0 -> 16
            1 -> 32
            else -> 48
        }
    }

    override fun getXOffset(): Int {
        return when (position) {
            0 -> -12
            1 -> 0
            else -> 12
        }
    }

    override fun getYOffset(): Int {
        return 0
    }

    override fun getAnchor(): Int {
        return 4
    }

    override fun getView(inflater: LayoutInflater): View {
        val layout = inflater.inflate(R.layout.layer_tx_guide, null) as FrameLayout
        val clickTv = layout.findViewById<View>(R.id.clickGetGoldShouZhiTv)
        val contentIv = layout.findViewById<ImageView>(R.id.atmTxIv)
        val clickTvParams = clickTv.layoutParams as FrameLayout.LayoutParams
        val contentIvParams = contentIv.layoutParams as FrameLayout.LayoutParams
        clickTvParams.topMargin = when(line) {
            1 -> DimenAdapter.dp(125)
            2 -> DimenAdapter.dp(190)
            else -> DimenAdapter.dp(255)
        }
        contentIvParams.topMargin = when(line) {
            1 -> DimenAdapter.dp(135)
            2 -> DimenAdapter.dp(200)
            else -> DimenAdapter.dp(265)
        }

        // Show a snapshot of the item view once it has been laid out
        txItemView.post {
            // drawToBitmap throws IllegalStateException for a view that is not laid out, which is
            // why the capture waits for a posted message.
            contentIv?.let { showScreenshot(it, this) }
        }
        contentIv.setOnClickListener {
            handleClick(this, it)
        }
        return layout
    }

    private fun showScreenshot(view: ImageView?, guide: ComponentTxGuide) {
        view?.setImageBitmap(guide.txItemView.drawToBitmap())
    }

    private fun handleClick(guide: ComponentTxGuide, view: View?) {
        guide.callback()
    }
}
