/*
 * A bottom popup that lets the user choose which battery-charging events (connect, disconnect,
 * full) should play the audio URL of the given sound item. The three option TextViews toggle their
 * selected state when tapped, change colour, and enable the confirm button only while at least one
 * of them is selected. On confirm, the dialog stores the URL under one key per selected event and
 * ORs one bit per event into a flag. It then saves that flag with the item in a coroutine and
 * reports true to the callback, while cancel reports false and stores nothing.
 */
package com.garrilix.nmcd.ui.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.annotation.NonNull
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.nmcd.R
import com.garrilix.nmcd.utils.HintToast
import com.garrilix.nmcd.utils.SoundRepository
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.KeyValueStore

class MusicChargeSettingDialog(
    @NonNull context: Context,
    private val data: SoundTypeListBean.Result.Data.Data_2,
    private val confirmCallback: (Boolean) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_charge_music_setting
    }

    override fun onCreate() {
        super.onCreate()
        //充电成功提示音
        val connectText = findViewById<TextView>(R.id.connectTv)
        //断电成功提示音
        val disconnectText = findViewById<TextView>(R.id.disconnectTv)
        //充满电成功提示音
        val fullText = findViewById<TextView>(R.id.fullTv)
        // The order of this list fixes the index read in the confirm handler (0 connect, 1
        // disconnect, 2 full), so reordering it changes which key and bit each option writes.
        val options = arrayListOf(
            connectText,
            disconnectText,
            fullText
        )

        // The dialog is dismissed before the callback receives false.
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
            confirmCallback.invoke(false)
        }

        val tvConfirm = findViewById<TextView>(R.id.tvConfirm)

        // One listener is shared by all three options, and after every toggle it rechecks the
        // whole list, so deselecting the last selected option disables confirm again.
        val onTextClick = View.OnClickListener { v ->
            //更改选中状态
            v.isSelected = !v.isSelected
            if (v is TextView) {
                if (v.isSelected) {
                    v.setTextColor(Color.parseColor("#FFFFFF"))
                } else {
                    v.setTextColor(Color.parseColor("#ADADAD"))
                }
            }
            //如果有选中的，确定按钮可以点击，否则不可点击
            val haveSelected = options.any {
                it.isSelected
            }
            tvConfirm.isEnabled = haveSelected
        }

        //设置"确定"按钮点击事件，保存所选类型的提示音，并根据选中的类型传入不同的标志位
        tvConfirm.setOnClickListener {
            dismiss()
            // For example, selecting connect and full gives 0b1 or 0b1_0000_0000, which is 257;
            // with nothing selected the flag stays 0 and no key is written.
            var flag = 0
            options.forEachIndexed { index, textView ->
                if (textView.isSelected) {
                    when (index) {
                        0 -> {
                            KeyValueStore.putString("BATTERY_CHARGING_CONNECT_VOICE", data.audiourl)
                            flag = flag.or(0b1) //第0位，充电连接
                        }
                        1 -> {
                            KeyValueStore.putString("BATTERY_CHARGING_DISCONNECT_VOICE", data.audiourl)
                            flag = flag.or(0b1_0000) //第4位，充电断开
                        }
                        2 -> {
                            KeyValueStore.putString("BATTERY_CHARGING_FULL_VOICE", data.audiourl)
                            flag = flag.or(0b1_0000_0000) //第8位，充满电
                        }
                    }
                }
            }
            // The save runs asynchronously and is not tied to the popup's lifecycle, so the toast
            // and the true callback below fire without waiting for it to finish.
            GlobalScope.launch {
                SoundRepository.saveSoundFlags(data, flag)
            }
            // The hint is shown only when the popup was created with an Activity context.
            if (context is Activity) {
                HintToast.showHint(context as Activity, "已设置成功")
            }
            confirmCallback.invoke(true)
        }

        // Listeners are attached here, and the starting colours follow whatever selected state the
        // options already have when this runs.
        for (item in options) {
            item.setOnClickListener(onTextClick)
            //初始状态时，已经选中状态的文字颜色要设置一下
            if (item.isSelected) {
                item.setTextColor(Color.parseColor("#F4FFFB"))
            }else{
                item.setTextColor(Color.parseColor("#ADADAD"))
            }
        }
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }
}
