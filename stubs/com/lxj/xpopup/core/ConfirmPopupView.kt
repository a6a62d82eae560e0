package com.lxj.xpopup.core

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * Stand-in for XPopup's confirm popup (the library is not served). A bound layout names its views
 * tv_title, tv_content, tv_cancel and tv_confirm; without one the popup builds them itself. Texts
 * left empty keep the layout's own.
 */
class ConfirmPopupView(
    context: Context,
    private val bindLayoutId: Int,
    private val title: CharSequence?,
    private val content: CharSequence?,
    private val cancelText: CharSequence?,
    private val confirmText: CharSequence?,
    private val confirmListener: OnConfirmListener?,
    private val cancelListener: OnCancelListener?,
    private val isHideCancel: Boolean
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = bindLayoutId

    /**
     * With no bound layout this stub builds a plain vertical column of four text views in code,
     * where XPopup inflates its own confirm layout with styled buttons.
     */
    override fun createImplView(): View {
        if (bindLayoutId != 0) return super.createImplView()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(48, 48, 48, 48)
            for ((name, text) in listOf("tv_title" to "", "tv_content" to "", "tv_cancel" to "取消", "tv_confirm" to "确定")) {
                addView(TextView(context).apply {
                    id = idOf(name)
                    this.text = text
                    setTextColor(Color.BLACK)
                    gravity = Gravity.CENTER
                    setPadding(0, 24, 0, 24)
                })
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        setText("tv_title", title)
        setText("tv_content", content)
        setText("tv_cancel", cancelText)
        setText("tv_confirm", confirmText)
        popupImplView.findViewById<View>(idOf("tv_cancel"))?.apply {
            if (isHideCancel) visibility = View.GONE
            setOnClickListener {
                cancelListener?.onCancel()
                dismiss()
            }
        }
        popupImplView.findViewById<View>(idOf("tv_confirm"))?.setOnClickListener {
            confirmListener?.onConfirm()
            dismiss()
        }
    }

    private fun setText(name: String, text: CharSequence?) {
        if (!text.isNullOrEmpty()) popupImplView.findViewById<TextView>(idOf(name))?.text = text
    }

    private fun idOf(name: String): Int {
        val id = resources.getIdentifier(name, "id", context.packageName)
        return if (id != 0) id else name.hashCode() and 0x00ffffff
    }
}
