/*
 * A settings dialog with a rules-page link and a music switch. The music state lives in
 * KeyValueStore under "KEY_OPEN_ANSWER_MUSIC" and defaults to on when unset. The caller learns of
 * each change through SetupListener.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSetupBinding
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.helper.ToastHelper
import unnamed.KeyValueStore

@SuppressLint("ViewConstructor")
class SetupDialog(context: Context, private val viewModel: AnswerHomeViewModel, private val listener: SetupListener) : BaseCenterPopupView(context) {
    private var binding: DialogSetupBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_setup
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            clickHandler = ClickHandler()
            // A missing key reads as true, so music starts shown as on.
            isMusicOn = KeyValueStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
        }
    }

    /**
     * 设置弹窗事件响应类
     */
    inner class ClickHandler {
        /**
         * Dismisses first, then opens WebActivity with the rules link and a transparent title bar
         * flag. A null or empty link only shows a toast.
         */
        fun onRulesClick() {
            dismiss()
            val url = viewModel.homeResult.value?.data?.ctivity_rules_link
            if (!TextUtils.isEmpty(url)) {
                val intent = Intent(context, WebActivity::class.java)
                val bundle = bundleOf("web_url" to url, "web_titlebar_bg_is_alpha" to true)
                intent.putExtras(bundle)
                context.startActivity(intent)
            } else {
                ToastHelper.showToast("暂无链接")
            }
        }

        fun onMusicToggle() {
            binding?.apply {
                // Reads the stored value rather than the binding, so each tap flips what is
                // persisted. Example: stored true gives isMusicOn false, stores false and calls
                // onMusicOff.
                val musicOn = KeyValueStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
                isMusicOn = !musicOn
                KeyValueStore.putBoolean("KEY_OPEN_ANSWER_MUSIC", !musicOn)
                // musicOn holds the value before the toggle: switching on calls listener.onMusicOn,
                // switching off calls onMusicOff.
                if (!musicOn) {
                    listener.onMusicOn()
                } else {
                    listener.onMusicOff()
                }
            }
        }

        fun onClose() {
            dismiss()
        }
    }

    /**
     * Implemented by the caller to start or stop music when the switch changes.
     */
    interface SetupListener {
        fun onMusicOn()
        fun onMusicOff()
    }
}
