/*
 * A divider row in the home list; its text is set to null and taps do nothing.
 */
package com.garrilix.walk.home.view.binder

import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.walk.R

class DividerBinder : TextRowBinder<HomeMeDivider>(R.layout.item_home_divider) {
    override fun text(item: HomeMeDivider) = null
}
