/*
 * A plain LinearLayoutManager with the default vertical orientation, adding nothing.
 */
package com.garrilix.common.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class XLinearLayoutManager(context: Context) : LinearLayoutManager(context)
