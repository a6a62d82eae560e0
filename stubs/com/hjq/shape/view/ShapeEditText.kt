package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Stand-in for ShapeView's ShapeEditText (the library is not served): a plain edit text; its
 * shape comes from the layout's background.
 */
open class ShapeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs)
