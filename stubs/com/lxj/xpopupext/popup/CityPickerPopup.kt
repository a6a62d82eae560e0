package com.lxj.xpopupext.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.listener.CityPickerListener

/**
 * Stand-in for XPopupExt's city picker (the library is not served): province, city and district
 * wheels over a small built-in list, with cancel and confirm.
 */
class CityPickerPopup(context: Context) : BottomPopupView(context) {

    private var listener: CityPickerListener? = null

    fun setCityPickerListener(listener: CityPickerListener): CityPickerPopup = apply { this.listener = listener }

    /**
     * The stub offers only these three provinces on the platform's NumberPicker wheels, whereas
     * XPopupExt's picker reads a full region list from an asset file and shows it on its own wheel
     * views.
     */
    private val provinces = listOf(
        "广东省" to listOf("广州市" to listOf("天河区", "越秀区", "海珠区"), "深圳市" to listOf("南山区", "福田区")),
        "北京市" to listOf("北京市" to listOf("朝阳区", "海淀区")),
        "上海市" to listOf("上海市" to listOf("浦东新区", "徐汇区"))
    )

    private lateinit var provinceWheel: NumberPicker
    private lateinit var cityWheel: NumberPicker
    private lateinit var areaWheel: NumberPicker

    private val province get() = provinces[provinceWheel.value]
    private val city get() = province.second[cityWheel.value]
    private val area get() = city.second[areaWheel.value]

    override fun createImplView(): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        val buttons = LinearLayout(context)
        buttons.addView(button("取消") {
            listener?.onCancel()
            dismiss()
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(button("确定") {
            listener?.onCityConfirm(province.first, city.first, area, it)
            dismiss()
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        addView(buttons)
        val wheels = LinearLayout(context)
        provinceWheel = wheel(provinces.map { it.first })
        cityWheel = wheel(province.second.map { it.first })
        areaWheel = wheel(city.second)
        provinceWheel.setOnValueChangedListener { _, _, _ -> refill(cityWheel, province.second.map { it.first }); refill(areaWheel, city.second); changed() }
        cityWheel.setOnValueChangedListener { _, _, _ -> refill(areaWheel, city.second); changed() }
        areaWheel.setOnValueChangedListener { _, _, _ -> changed() }
        listOf(provinceWheel, cityWheel, areaWheel).forEach { wheels.addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)) }
        addView(wheels)
    }

    private fun changed() = listener?.onCityChange(province.first, city.first, area)

    private fun button(label: String, onClick: (View) -> Unit) = TextView(context).apply {
        text = label
        gravity = Gravity.CENTER
        setPadding(0, 32, 0, 32)
        setTextColor(Color.parseColor("#3D7BFF"))
        setOnClickListener(onClick)
    }

    private fun wheel(values: List<String>) = NumberPicker(context).also { refill(it, values) }

    private fun refill(wheel: NumberPicker, values: List<String>) {
        wheel.displayedValues = null
        wheel.minValue = 0
        wheel.maxValue = values.size - 1
        wheel.displayedValues = values.toTypedArray()
        wheel.value = 0
    }
}
