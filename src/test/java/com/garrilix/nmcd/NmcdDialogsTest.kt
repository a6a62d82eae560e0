/*
 * Shows each dialog of the sound screens on a Robolectric activity, works its buttons and pickers
 * by id, and checks the callbacks it fires, the values it writes to KeyValueStore, the toasts it
 * raises and whether it closes. Most are shown as custom XPopup popups, while the two log-out
 * dialogs show themselves directly. The dialog property reads the latest shown dialog each time,
 * so after every new show the lookups and clicks go to that one. The click helper idles the main
 * looper so that a dismissal or callback posted by the click has run before the asserts.
 */
package com.garrilix.nmcd

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.idleUntil
import com.garrilix.nmcd.ui.dialog.DeleteSearchHistoryDialog
import com.garrilix.nmcd.ui.dialog.DiyTimerTaskDialog
import com.garrilix.nmcd.ui.dialog.LogOutSuccessDialog
import com.garrilix.nmcd.ui.dialog.LogOutTipsDialog
import com.garrilix.nmcd.ui.dialog.MusicChargeSettingDialog
import com.garrilix.nmcd.ui.dialog.MusicDetailMoreDialog
import com.garrilix.nmcd.ui.dialog.WithdrawPrivacyDialog
import com.lxj.xpopup.XPopup
import me.simple.picker.widget.TextPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.KeyValueStore
import unnamed.SettingDao

@RunWith(RobolectricTestRunner::class)
class NmcdDialogsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * A getter, not a stored value: each read asks Robolectric again, so it follows whichever
     * dialog was shown last.
     */
    private val dialog: Dialog get() = ShadowDialog.getLatestDialog()

    private fun <T : View> view(id: Int): T = dialog.findViewById(id)

    private fun click(id: Int) {
        view<View>(id).performClick()
        // Click handlers may post their dismissal or callback, so the looper is drained before the
        // caller asserts.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun deleteHistoryRunsTheCallbackOnlyOnConfirm() {
        var deleted = 0
        // The same counter is passed to both dialogs; cancel must close and leave it at zero, and
        // confirm raises it to one.
        XPopup.Builder(activity).asCustom(DeleteSearchHistoryDialog(activity) { deleted++ }).show()
        click(R.id.tvCancel)
        assertFalse(dialog.isShowing)
        XPopup.Builder(activity).asCustom(DeleteSearchHistoryDialog(activity) { deleted++ }).show()
        click(R.id.tvConfirm)
        assertEquals(1, deleted)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun timerStoresTheShownTimeRefusesZeroThenStoresTheChoice() {
        var confirmed = 0
        XPopup.Builder(activity).asCustom(DiyTimerTaskDialog(activity) { confirmed++ }).show()
        // The minute picker opens at position 10 with the hour at 0, so confirming without changes
        // stores 0 h 10 min, as the next assertion reads.
        assertEquals(10, view<TextPickerView>(R.id.pickerMinute).checkedItemPosition)
        click(R.id.tvConfirm)
        assertEquals(listOf(1, 0, 10), listOf(confirmed, KeyValueStore.getInt("DIY_TIMER_HOUR"), KeyValueStore.getInt("DIY_TIMER_MINUTE")))
        XPopup.Builder(activity).asCustom(DiyTimerTaskDialog(activity) { confirmed++ }).show()
        // Picking minute 0 while the hour is still 0 gives zero time. Confirm then raises the
        // 请选择正确的时间 toast, keeps the dialog open and leaves the callback count at one.
        view<TextPickerView>(R.id.pickerMinute).performItemClick(null, 0, 0)
        click(R.id.tvConfirm)
        assertEquals("请选择正确的时间", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        // performItemClick takes a position and an id, both set to the picker position here,
        // giving 1 h 30 min.
        view<TextPickerView>(R.id.pickerHour).performItemClick(null, 1, 1)
        view<TextPickerView>(R.id.pickerMinute).performItemClick(null, 30, 30)
        click(R.id.tvConfirm)
        assertEquals(2, confirmed)
        assertEquals(1, KeyValueStore.getInt("DIY_TIMER_HOUR"))
        assertEquals(30, KeyValueStore.getInt("DIY_TIMER_MINUTE"))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun chargeSettingStoresTheSoundForEachChosenEvent() {
        val ding = sound("叮")
        var result: Boolean? = null
        XPopup.Builder(activity).asCustom(MusicChargeSettingDialog(activity, ding) { result = it }).show()
        // Confirm starts disabled and becomes enabled once any event is chosen.
        assertFalse(view<View>(R.id.tvConfirm).isEnabled)
        click(R.id.connectTv)
        assertTrue(view<View>(R.id.tvConfirm).isEnabled)
        click(R.id.fullTv)
        click(R.id.tvConfirm)
        assertEquals(true, result)
        assertEquals(ding.audiourl, KeyValueStore.getString("BATTERY_CHARGING_CONNECT_VOICE"))
        assertEquals(ding.audiourl, KeyValueStore.getString("BATTERY_CHARGING_FULL_VOICE"))
        // Disconnect was never chosen, so its key must not hold this sound's URL.
        assertNotEquals(ding.audiourl, KeyValueStore.getString("BATTERY_CHARGING_DISCONNECT_VOICE"))
        // The success toast uses a custom view, so its text is read from hintTv rather than from
        // the toast text.
        assertEquals("已设置成功", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.hintTv).text)
        // The flag row is written later, so idleUntil polls the shared store until the row for
        // this URL holds the value expected after choosing connect and full.
        idleUntil { storeDao<SettingDao>("soundFlagDao").findById(ding.audiourl).firstOrNull()?.flags == 0b1_0000_0001 }
    }

    @Test
    fun moreSheetShowsTheSoundAndCallsBackEachRow() {
        // set_store("1") marks the sound as liked, which the sheet shows as 已喜欢; its title line
        // joins singer and title with a dash.
        val rain = sound("雨声").apply { set_store("1") }
        val actions = mutableListOf<Int>()
        // Each pass opens a fresh sheet because a row click closes it; the four rows must report
        // the codes 1 to 4 in this order.
        for (row in listOf(R.id.llSetPhoneRing, R.id.llSetSound, R.id.llSetFavorite, R.id.llDownload)) {
            XPopup.Builder(activity).asCustom(MusicDetailMoreDialog(activity, rain) { actions.add(it) }).show()
            assertEquals("自然-雨声", view<TextView>(R.id.tvContent).text)
            assertEquals("已喜欢", view<TextView>(R.id.tvFavorite).text)
            click(row)
            assertFalse(dialog.isShowing)
        }
        assertEquals(listOf(1, 2, 3, 4), actions)
    }

    @Test
    fun logOutAndPrivacyDialogsConfirm() {
        val confirmed = mutableListOf<String>()
        LogOutTipsDialog(activity) { confirmed.add("tips") }.show()
        assertEquals("注销账号", view<TextView>(R.id.tv_title).text)
        click(R.id.tv_confirm)
        LogOutSuccessDialog(activity) { confirmed.add("success") }.show()
        // The success dialog hides its cancel button and cannot be cancelled, which leaves confirm
        // as the only way out.
        assertEquals(View.GONE, view<View>(R.id.tv_cancel).visibility)
        assertFalse(shadowOf(dialog).isCancelable)
        click(R.id.tv_confirm)
        XPopup.Builder(activity).asCustom(WithdrawPrivacyDialog(activity) { confirmed.add("privacy") }).show()
        click(R.id.tvConfirm)
        assertEquals(listOf("tips", "success", "privacy"), confirmed)
        assertFalse(dialog.isShowing)
    }
}
