/*
 * Hosts the home pages in R.id.home_container under a bar of text tabs built from tabs. select
 * hides every fragment in the manager, then either shows the page tagged tab plus its index or
 * adds a new one. Each page is therefore made once and then kept.
 */
package com.garrilix.walk.home.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garrilix.walk.R
import com.garrilix.nmcd.ui.fragment.ToolMainFragment
import com.garrilix.nmcd.ui.fragment.ToolSettingFragment
import com.garrilix.walk.home.fragment.NewHomeStepFragment

/**
 * The app's home: one page at a time above a bar of tabs.
 */
class HomeActivity : AppCompatActivity() {

    /**
     * forward is shared by all instances and read only when the activity starts fresh.
     */
    companion object {
        /** Index of the tab the home opens on. */
        var forward = 0
    }

    /** Each tab's title and the page it shows. */
    private val tabs = listOf<Pair<String, () -> Fragment>>(
        "走路" to { NewHomeStepFragment() },
        "工具" to { ToolMainFragment() },
        "设置" to { ToolSettingFragment() }
    )

    private lateinit var tabBar: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        tabBar = findViewById(R.id.home_tab_bar)
        tabs.forEachIndexed { index, (title, _) ->
            tabBar.addView(TextView(this).apply {
                text = title
                gravity = Gravity.CENTER
                setTextColor(ContextCompat.getColorStateList(context, R.color.home_tab_text))
                setOnClickListener { select(index) }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        // After recreation nothing is selected here; an out-of-range forward is clamped, so a
        // value of 5 opens tab 2.
        if (savedInstanceState == null && tabs.isNotEmpty()) select(forward.coerceIn(tabs.indices))
    }

    fun select(index: Int) {
        // Tabs are matched by child index, so the bar must hold only the tab views, in tabs order.
        for (i in 0 until tabBar.childCount) tabBar.getChildAt(i).isSelected = i == index
        val tag = "tab$index"
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        val page = supportFragmentManager.findFragmentByTag(tag)
        // A second select(1) finds tab1 and shows that page instead of making another.
        if (page != null) transaction.show(page) else transaction.add(R.id.home_container, tabs[index].second(), tag)
        transaction.commit()
    }
}
