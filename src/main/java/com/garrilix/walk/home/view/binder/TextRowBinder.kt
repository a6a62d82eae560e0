/*
 * Base of the home rows that show one text: a subclass gives the layout, the item's text and,
 * optionally, a tap action.
 */
package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.walk.R
import me.drakeet.multitype.ItemViewBinder

/** A home row showing one text, in the TextView home_row_tv of the row layout [layoutId]. */
abstract class TextRowBinder<T : Any>(private val layoutId: Int) : ItemViewBinder<T, TextRowBinder.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Null clears the text, as the divider row does.
     */
    abstract fun text(item: T): String?

    open fun onClick(item: T) {}

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, item: T) {
        holder.itemView.findViewById<TextView>(R.id.home_row_tv).text = text(item)
        // The listener is set again on each bind, so a recycled row taps through to its current
        // item.
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
