/*
 * Shows the sign-in days passed to setData, which replaces the whole list and redraws it. itemType
 * picks each day's cell layout, and comparing day with today picks its label and state.
 */
package com.garrilix.walk.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.walk.R

/**
 * The days of the sign-in week: days before today show as signed, today stands out, and the last
 * day (itemType 1) has a cell of its own.
 */
class SignInTaskNewAdapter : RecyclerView.Adapter<SignInTaskNewAdapter.Holder>() {
    private var days: List<SignInDataHomeBean.DailyGold> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val day: TextView = view.findViewById(R.id.sign_day_tv)
        val gold: TextView = view.findViewById(R.id.sign_gold_tv)
    }

    fun setData(days: List<SignInDataHomeBean.DailyGold>) {
        this.days = days
        notifyDataSetChanged()
    }

    /**
     * itemType 1 gives the last-day layout; any other value gives the plain day layout.
     */
    override fun getItemViewType(position: Int) = days[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(
            if (viewType == 1) R.layout.item_sign_in_last_day else R.layout.item_sign_in_day, parent, false
        )
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = days[position]
        // With today 3: day 2 reads 已签, day 3 reads 今天, and day 5 reads 第5天.
        holder.day.text = when {
            item.day < item.today -> "已签"
            item.day == item.today -> "今天"
            else -> "第${item.day}天"
        }
        holder.gold.text = "+${item.gold}"
        // Selected marks today and activated marks earlier days, so no cell is both.
        holder.itemView.isSelected = item.day == item.today
        holder.itemView.isActivated = item.day < item.today
    }

    override fun getItemCount() = days.size
}
