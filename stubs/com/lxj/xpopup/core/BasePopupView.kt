package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Stand-in for XPopup's popup base (the library is not served). The popup fills a dialog window
 * with a dimmed background and its content (the layout of getImplLayoutId) in front. show() runs
 * onCreate once, then onShow; dismiss() runs onDismiss; onDestroy runs when the host activity is
 * destroyed. The popup is a LifecycleOwner that is resumed while shown.
 */
abstract class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    lateinit var popupImplView: View
        private set

    internal var dismissOnBackPressed = true
    internal var dismissOnTouchOutside = true
    internal var maxWidth = 0

    private var dialog: Dialog? = null
    private var created = false
    private var destroyed = false

    protected abstract val contentGravity: Int

    open fun getImplLayoutId(): Int = 0

    open fun getPopupWidth(): Int = 0

    open fun getPopupHeight(): Int = 0

    protected open fun onCreate() {}

    protected open fun onShow() {}

    protected open fun onDismiss() {}

    protected open fun onDestroy() {}

    /** Builds the content when getImplLayoutId gives none. */
    protected open fun createImplView(): View =
        LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)

    /**
     * Unlike XPopup, which animates the content in and calls onShow when that animation ends, this
     * stub shows the dialog at once with no animation and calls onShow straight after.
     */
    open fun show(): BasePopupView {
        if (destroyed || dialog?.isShowing == true) return this
        if (!created) {
            setBackgroundColor(Color.parseColor("#80000000"))
            popupImplView = createImplView()
            val params = popupImplView.layoutParams as? LayoutParams
                ?: LayoutParams(popupImplView.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            params.gravity = contentGravity
            if (maxWidth > 0) params.width = maxWidth
            if (getPopupWidth() > 0) params.width = getPopupWidth()
            if (getPopupHeight() > 0) params.height = getPopupHeight()
            addView(popupImplView, params)
            popupImplView.isClickable = true
            setOnClickListener { if (dismissOnTouchOutside) dismiss() }
            (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) destroy()
            })
            created = true
            onCreate()
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        }
        dialog = Dialog(context).apply {
            setContentView(this@BasePopupView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setCancelable(dismissOnBackPressed)
            setOnCancelListener { dismiss() }
            show()
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        onShow()
        return this
    }

    /**
     * Here onDismiss runs at once, with no closing animation as in XPopup.
     */
    open fun dismiss() {
        val shown = dialog ?: return
        dialog = null
        (parent as? ViewGroup)?.removeView(this)
        shown.dismiss()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        onDismiss()
    }

    private fun destroy() {
        if (destroyed) return
        dismiss()
        destroyed = true
        onDestroy()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }
}
