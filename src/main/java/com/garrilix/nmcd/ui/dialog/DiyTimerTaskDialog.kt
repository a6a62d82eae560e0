/*
 * Bottom popup with hour and minute pickers that sets a custom timer length. onCreate wires both
 * buttons and fills both pickers, whose listeners keep hour and minute current. On confirm, a zero
 * length is rejected with a tip. Otherwise both values are stored under DIY_TIMER_HOUR and
 * DIY_TIMER_MINUTE, and the caller's callback runs before the popup closes.
 */
package com.garrilix.nmcd.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.garrilix.common.utils.DialogUtils
import com.garrilix.nmcd.R
import com.lxj.xpopup.core.BottomPopupView
import me.simple.picker.widget.TextPickerView
import unnamed.KeyValueStore

/**
 * 自定义定时器弹窗
 */
class DiyTimerTaskDialog(
    context: Context,
    private val confirmCallback: () -> Unit
) : BottomPopupView(context) {

    /**
     * They start as the pickers first show them, 0 hours and 10 minutes, and change only through
     * the picker index callbacks.
     */
    private var hour = 0
    private var minute = 10

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_diy_timer_task
    }

    override fun onCreate() {
        super.onCreate()
        val pickerHour = findViewById<TextPickerView>(R.id.pickerHour)
        val pickerMinute = findViewById<TextPickerView>(R.id.pickerMinute)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            onCancelClick(it)
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            onConfirmClick(it)
        }
        initHourPicker(pickerHour)
        initMinutePicker(pickerMinute)
    }

    private fun initHourPicker(picker: TextPickerView) {
        val data = arrayListOf<String>()
        // nums maps each picker index to its value. Here index and value are equal, 0 to 23.
        val nums = arrayListOf<Int>()
        for (i in 0 until 24) {
            nums.add(i)
            data.add(i.toString() + "小时")
        }
        picker.setData(data)
        picker.addOnSelectedItemListener { index ->
            hour = nums[index]
        }
    }

    private fun initMinutePicker(picker: TextPickerView) {
        val data = arrayListOf<String>()
        val nums = arrayListOf<Int>()
        for (i in 0 until 60) {
            nums.add(i)
            data.add(i.toString() + "分钟")
        }
        picker.setData(data)
        // Preselects the 10-minute entry to match the initial value of minute.
        picker.selectedItem("10分钟")
        picker.addOnSelectedItemListener { index ->
            minute = nums[index]
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // 0 hours 0 minutes is the only zero-length choice and is refused. For example, 0 hours 10
        // minutes passes.
        if (hour == 0 && minute == 0) {
            DialogUtils.showTip("请选择正确的时间")
            return
        }
        // Both values are stored before the callback runs, so the caller can read them back from
        // KeyValueStore.
        KeyValueStore.putInt("DIY_TIMER_HOUR", hour)
        KeyValueStore.putInt("DIY_TIMER_MINUTE", minute)
        confirmCallback()
        dismiss()
    }
}
