/*
 * Shows a screen holding only a centred text label, built in code without a layout resource.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The hundred-yuan red-envelope screen. */
class CashRedEnvelopeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This TextView is the whole content view; nothing else is shown or loaded.
        setContentView(TextView(this).apply {
            text = "百元红包"
            gravity = Gravity.CENTER
        })
    }
}
