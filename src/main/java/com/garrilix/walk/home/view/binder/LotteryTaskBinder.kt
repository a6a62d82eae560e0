/*
 * Shows the lottery task's title as a home row; taps do nothing.
 */
package com.garrilix.walk.home.view.binder

import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.walk.R

class LotteryTaskBinder : TextRowBinder<HomeLotteryTask>(R.layout.item_home_lottery) {
    override fun text(item: HomeLotteryTask) = item.title
}
