/*
 * Tests the sign-in week dialog and the withdraw success dialog on the home screen that StepHome
 * builds from canned replies. signHome gives the home reply a seven-day sign-in week with day 2 as
 * today, and that opens the sign-in dialog. Tests click the dialog's buttons, then check the
 * requests sent, the toasts, the calendar inserts and the dialogs that follow. dialog() always
 * reads the latest dialog from ShadowDialog, so after a click it returns whichever dialog came up
 * last.
 */
package com.garrilix.walk.home

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.idleUntil
import com.garrilix.walk.R
import com.garrilix.walk.utils.SettingsHelper
import com.garrilix.walk.widget.SmallTrackSwitch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import unnamed.KeyValueStore

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class HomeDialogsTest {
    /**
     * Day n gives n*10 gold; only day 2 is today and only day 2 has jlsp_num 1.
     */
    private val week = (1..7).joinToString(",") { """{"day":$it,"gold":${it * 10},"is_today":${it == 2},"jlsp_num":${if (it == 2) 1 else 0}}""" }
    private val signHome = ok("""[{"type":"user_info","data":{"step":100,"gold":10,"sign_in":{"daily_gold":[$week]}}}]""")

    private fun dialog() = ShadowDialog.getLatestDialog()

    @After
    fun close() = StepHome.closeAll()

    private fun signDialog(): View {
        // Time is advanced by 20 in each round until a dialog is showing, then the week list is
        // taken from it.
        idleUntil { advance(20); dialog()?.isShowing == true }
        return dialog().findViewById(R.id.signInRv)
    }

    @Test
    fun signInWeekSignsTodayThenGetsTheSubsidy() {
        val home = StepHome(mapOf("walk/home" to signHome, "walk/sign" to ok("""{"gold":20}"""), "walk/gold/subsidy" to ok("""{"gold":5,"user_gold":135}""")))
        val days = texts(signDialog() as RecyclerView)
        // Day 1 is past and shows "已签", day 2 "今天", and later days their number; each day yields
        // two texts, so seven days give 14.
        assertEquals(listOf("+10", "已签", "+20", "今天", "+30", "第3天"), days.take(6))
        assertEquals(14, days.size)
        dialog().findViewById<View>(R.id.signInBtn).performClick()
        assertFalse(dialog().isShowing)
        idleUntil { ShadowToast.showedToast("签到成功 +20金币") }
        // The sign request sends day 2 with an empty uid.
        assertEquals(mapOf("uid" to "", "day" to "2"), home.requests("walk/sign")[0].params)
        // After signing, a subsidy request follows, and its user_gold of 135 becomes the gold
        // shown on the home.
        idleUntil { ShadowToast.showedToast("恭喜获得5金币补贴！") }
        home.waitFor("135金币")
        assertTrue("今日已签到" in home.texts())
    }

    @Test
    fun closeLeavesTodayUnsigned() {
        val home = StepHome(mapOf("walk/home" to signHome))
        signDialog()
        // Closing with closeIv sends no walk/sign request, even after 100 more time units.
        dialog().findViewById<View>(R.id.closeIv).performClick()
        assertFalse(dialog().isShowing)
        advance(100)
        assertTrue(home.requests("walk/sign").isEmpty())
    }

    @Test
    fun reminderSwitchAsksForTheCalendarAndSettlesOnTheReminderItSet() {
        val home = StepHome(mapOf("walk/home" to signHome))
        signDialog()
        val switch = dialog().findViewById<SmallTrackSwitch>(R.id.reminder_sign_switch)
        // Without calendar permission the click leaves the switch off and requests permission,
        // checked here by its request code.
        switch.performClick()
        assertFalse(switch.isChecked)
        assertEquals(39321, shadowOf(home.activity).lastRequestedPermission.requestCode)
        // Once read and write calendar are granted, a click turns the switch and the stored
        // setting on and inserts the reminder event; a third click turns both off and deletes one
        // entry.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        switch.performClick()
        assertTrue(switch.isChecked && SettingsHelper.isReminderOn(home.activity))
        val inserted = shadowOf(home.activity.contentResolver).insertStatements
        assertEquals("签到提醒：今天还没签到哦", inserted[0].contentValues.getAsString("title"))
        switch.performClick()
        assertFalse(switch.isChecked || SettingsHelper.isReminderOn(home.activity))
        assertEquals(1, shadowOf(home.activity.contentResolver).deleteStatements.size)
    }

    @Test
    fun atmRowWithdrawsOnConfirmAndTheSuccessShowsItsAmountAndAd() {
        val home = StepHome(mapOf("walk/home" to HOME, "walk/withdraw/info" to ok("""{"money":"0.3","pay_type":"1","prepay":"p","rule_id":"r1"}"""),
            "walk/withdraw" to ok("""{"payType":1,"money":"0.3","isShowCalendarRemind":true}"""), "walk/balance" to ok("{}")))
        home.waitFor("ATM提现")
        // Row 5 is the ATM row; its click fetches withdraw info and shows a dialog with the amount
        // and a "确定" button.
        home.list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        idleUntil { dialog()?.isShowing == true && "提现0.3元" in texts(dialog().window!!.decorView) }
        texts(dialog().window!!.decorView).let { assertTrue(it.toString(), "确定" in it) }
        clickText(dialog().window!!.decorView, "确定")
        idleUntil { home.requests("walk/withdraw").isNotEmpty() && dialog().findViewById<TextView>(R.id.moneyTv) != null }
        // The withdraw request carries pay_type, prepay and rule_id from the info reply together
        // with its money.
        assertEquals(mapOf("pay_type" to "1", "prepay" to "p", "rule_id" to "r1", "money" to "0.3"), home.requests("walk/withdraw")[0].params)
        val success = dialog()
        assertEquals("+0.3", success.findViewById<TextView>(R.id.moneyTv).text)
        assertEquals("提现已到账", success.findViewById<TextView>(R.id.titleTv).text)
        assertEquals("提醒我明日签到", success.findViewById<TextView>(R.id.submitBtnTv).text)
        // The success dialog logs a banner ad under the AdPresenter tag.
        assertTrue(ShadowLog.getLogsForTag("AdPresenter").any { it.msg == "banner '提现成功弹窗' shown" })
        success.findViewById<View>(R.id.close_btn).performClick()
        assertFalse(success.isShowing)
        // Closing the success dialog causes a second walk/home request.
        idleUntil { home.requests("walk/home").size == 2 }
    }

    @Test
    fun vipSuccessHasNoAdAndOffersTheReminderBeforeClosing() {
        val home = StepHome(mapOf("walk/home" to HOME, "walk/balance" to ok("{}")))
        // With the VIP flag set before the result arrives, no ad is logged.
        KeyValueStore.putBoolean("KEY_IS_VIP", true)
        home.fragment.onWithdrawResult(true, WithdrawResult().apply { payType = 2; money = "5"; isShowCalendarRemind = true })
        val success = dialog()
        assertTrue(ShadowLog.getLogsForTag("AdPresenter").isEmpty())
        val submit = success.findViewById<TextView>(R.id.submitBtnTv)
        // The first click turns the button into "继续赚钱" and keeps the dialog open; the second
        // closes it and leads to a balance request.
        submit.performClick()
        assertEquals("继续赚钱", submit.text)
        assertTrue(success.isShowing)
        submit.performClick()
        assertFalse(success.isShowing)
        idleUntil { home.requests("walk/balance").isNotEmpty() }
    }

    /**
     * Searches depth-first and clicks the first TextView whose text matches exactly; any stops at
     * the first true, so at most one view is clicked.
     */
    private fun clickText(view: View, text: String): Boolean =
        if (view is TextView && view.text == text) view.performClick()
        else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).any { clickText(g.getChildAt(it), text) } } ?: false
}
