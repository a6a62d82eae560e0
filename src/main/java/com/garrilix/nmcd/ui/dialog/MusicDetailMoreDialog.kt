/*
 * A bottom popup that shows one sound item's title, singer and cover, with four action rows below
 * them. Each row passes a fixed code to the callback and then dismisses the popup: 1 sets the
 * incoming-call ringtone, 2 sets it as a prompt sound, 3 favourites it, and 4 downloads it. The
 * caller performs the actual action for that code. The favourite row changes to its liked icon and
 * text only when the item reports itself as stored.
 */
package com.garrilix.nmcd.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.NonNull
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.nmcd.R
import com.lxj.xpopup.core.BottomPopupView
import unnamed.ImageLoader

/**
 * The popup is built in code from its data and callback rather than inflated from XML, which is
 * why the standard view constructors are missing and the lint check is suppressed.
 */
@SuppressLint("ViewConstructor")
class MusicDetailMoreDialog(@NonNull context: Context,private val data: SoundTypeListBean.Result.Data.Data_2,private val confirmCallback: (Int) -> Unit) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_music_detail_more
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text=data.title
        findViewById<TextView>(R.id.tvContent).text="${data.singer}-${data.title}"
        ImageLoader.loadImage(context, data.imgurl,findViewById(R.id.ivPic))
        findViewById<TextView>(R.id.tvSinger).text="歌手： ${data.singer}"
        // The value is compared as the string "1"; any other value leaves the layout's default
        // favourite icon and text unchanged.
        if (data.is_store()=="1") {
            ImageLoader.loadResImage(context, R.drawable.ic_icon_yxh_selected,findViewById(R.id.ivFavorite))
            findViewById<TextView>(R.id.tvFavorite).text="已喜欢"
        }

        /*点击更多弹窗中的"设置来电彩铃"*/
        findViewById<LinearLayout>(R.id.llSetPhoneRing).setOnClickListener {
            // Here the callback runs before dismiss, so the caller's handler sees the popup still
            // showing.
            confirmCallback(1)
            dismiss()
        }
        /*点击更多弹窗中的"设置提示音"*/
        findViewById<LinearLayout>(R.id.llSetSound).setOnClickListener {
            confirmCallback(2)
            dismiss()
        }
        /*点击更多弹窗中的"收藏"*/
        findViewById<LinearLayout>(R.id.llSetFavorite).setOnClickListener {
            confirmCallback(3)
            dismiss()
        }
        /*点击更多弹窗中的"下载"*/
        findViewById<LinearLayout>(R.id.llDownload).setOnClickListener {
            confirmCallback(4)
            dismiss()
        }
    }
}
