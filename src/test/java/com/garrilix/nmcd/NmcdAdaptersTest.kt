/*
 * Renders each list adapter of the sound screens in a real RecyclerView on a Robolectric activity
 * and checks the texts, colors, backgrounds and visibility that each row takes from its item. The
 * rows helper attaches the adapter and hands it the items. It then forces a fixed-size measure and
 * layout so the list creates and binds its children, and returns them in screen order. Tests read
 * single views out of those rows by id. One click on a child view checks the position that the
 * adapter reports to its child-click listener.
 */
package com.garrilix.nmcd

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.model.callshow.ToolMainMusicModel.Result.JingXuan
import com.garrilix.common.model.walk.ToolWalkUserModel.Result.MyList
import com.garrilix.nmcd.ui.adapter.ToolDialogMusicAdapter
import com.garrilix.nmcd.ui.adapter.ToolMainClassifyAdapter
import com.garrilix.nmcd.ui.adapter.ToolNewMusicAdapter
import com.garrilix.nmcd.ui.adapter.ToolSoundHotAdapter
import com.garrilix.nmcd.ui.adapter.ToolUserAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NmcdAdaptersTest {
    /**
     * One activity serves every list the tests build, and each call to rows replaces its content
     * view.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** The adapter's rows, laid out in a list on the activity. */
    private fun <T> rows(adapter: BaseQuickAdapter<T, *>, items: List<T>): List<View> {
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        adapter.setList(items)
        // Without an exact measure and layout the RecyclerView binds no rows, so childCount would
        // stay zero and rows would return an empty list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Runs any work the adapter or its views posted to the main looper before the rows are
        // read.
        ShadowLooper.idleMainLooper()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.color(id: Int) = findViewById<TextView>(id).currentTextColor

    @Test
    fun musicRowsHighlightThePlayingSoundAndReportTheMoreButton() {
        val adapter = ToolNewMusicAdapter()
        // Stays -1 unless the listener sees a click on an ivMore child; the click on the second
        // row must set it to 1.
        var more = -1
        adapter.setOnItemChildClickListener { _, view, position -> if (view.id == R.id.ivMore) more = position }
        val playing = sound("雨声").apply { isPlay = true; duration = "30"; listencount = "123456" }
        val (first, second) = rows(adapter, listOf(playing, sound("海浪")))
        assertEquals("30秒", first.text(R.id.tvTime))
        // 123456 plays show as 12万, counted in units of ten thousand and shown as a whole number.
        assertEquals("12万", first.text(R.id.tvPlayNum))
        assertEquals(Color.parseColor("#20BAFC"), first.color(R.id.tvTitle))
        // Only the playing row gets a tinted ColorDrawable background; the other row has none, as
        // checked below.
        assertEquals(Color.parseColor("#0A20BAFC"), (first.findViewById<View>(R.id.clRoot).background as ColorDrawable).color)
        assertEquals(Color.parseColor("#2B2B2B"), second.color(R.id.tvTitle))
        assertNull(second.findViewById<View>(R.id.clRoot).background)
        second.findViewById<View>(R.id.ivMore).performClick()
        assertEquals(1, more)

        // The dialog adapter takes its play count from tfns rather than listencount, so "8" shows
        // as 8万, and its singer line shows the 自然 that sound() sets.
        val dialogRow = rows(ToolDialogMusicAdapter(), listOf(sound("雨声").apply { tfns = "8"; duration = "30" }))[0]
        assertEquals("8万", dialogRow.text(R.id.tvPlayNum))
        assertEquals("自然", dialogRow.text(R.id.tvSinger))
    }

    @Test
    fun classifyHotAndUserRows() {
        // Only the 怀旧老歌 row gets the orange tap color, and any other row gets gray; the row still
        // shows its own tap text.
        val (old, other) = rows(ToolMainClassifyAdapter(), listOf(JingXuan("怀旧老歌", "经典", null), JingXuan("白噪音", "助眠", null)))
        assertEquals(Color.parseColor("#F96F21"), old.color(R.id.tvContent))
        assertEquals(Color.parseColor("#999999"), other.color(R.id.tvContent))
        assertEquals("助眠", other.text(R.id.tvContent))

        // Hot rows are numbered from 1 with a trailing dot; the third row still has the highlight
        // color and the fourth falls back to the plain one.
        val hot = rows(ToolSoundHotAdapter(), listOf("雨声", "海浪", "鸟鸣", "风声"))
        assertEquals("1.", hot[0].text(R.id.tvToolSoundHotNum))
        assertEquals(Color.parseColor("#F14166"), hot[2].color(R.id.tvToolSoundHotNum))
        assertEquals("4.", hot[3].text(R.id.tvToolSoundHotNum))
        assertEquals(Color.parseColor("#2B2B2B"), hot[3].color(R.id.tvToolSoundHotNum))

        // A true flag in MyList makes the divider vEnd INVISIBLE, and a false flag leaves it
        // VISIBLE.
        val (about, logOut) = rows(ToolUserAdapter(), listOf(MyList("关于我们", false), MyList("注销账号", true)))
        assertEquals("关于我们", about.text(R.id.tvUserTitle))
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.vEnd).visibility)
        assertEquals(View.INVISIBLE, logOut.findViewById<View>(R.id.vEnd).visibility)
    }
}
