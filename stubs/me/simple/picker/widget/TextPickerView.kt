package me.simple.picker.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.ListView

/**
 * Stand-in for SimplePicker's TextPickerView (the library is not served): a list of texts in which
 * a tap picks one, keeps it checked and tells the selection listeners its position.
 */
class TextPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ListView(context, attrs) {

    private val listeners = mutableListOf<(Int) -> Unit>()
    private var items: List<String> = emptyList()

    init {
        choiceMode = CHOICE_MODE_SINGLE
        setOnItemClickListener { _, _, position, _ -> listeners.forEach { it(position) } }
    }

    fun setData(data: List<String>) {
        items = data
        adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, data)
    }

    /** Adds a listener of the picked position. */
    fun addOnSelectedItemListener(listener: (position: Int) -> Unit) {
        listeners.add(listener)
    }

    /** Shows [item] as the picked one; tells no listener. */
    fun selectedItem(item: String) {
        val position = items.indexOf(item)
        if (position < 0) return
        setItemChecked(position, true)
        setSelection(position)
    }
}
