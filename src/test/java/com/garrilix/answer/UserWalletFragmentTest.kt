/*
 * Drives the wallet screen under Robolectric against the backend built by quizBackend, whose
 * canned replies each test assembles from rule and withdrawList. openWallet launches the screen
 * the way the app does and returns once the first list load has settled. Each test then taps the
 * status button of a rule row and checks the requests the backend recorded, the dialogs, toasts
 * and started activities. Tests set static fields on AuthTask, Captcha and QuickLogin to steer the
 * Alipay, captcha and phone checks, and the @After method clears them so no test sees another's
 * values.
 */
package com.garrilix.answer

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alipay.sdk.app.AuthTask
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.backend.BackendServer
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.netease.nis.captcha.Captcha
import com.netease.nis.quicklogin.QuickLogin
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.StatusBarHelper

@RunWith(RobolectricTestRunner::class)
class UserWalletFragmentTest {

    /**
     * Activity that hosts the wallet; openWallet and the first-load test assign it, and the tests
     * read started activities and finishing state from it.
     */
    private lateinit var wallet: Activity

    /**
     * Builds one rule_list entry: withdraw_id is quoted while status and pay_type are numbers, and
     * extra is spliced before the closing brace, so it must begin with a comma. Example: rule(1,
     * 1, "0.3") gives {"withdraw_id":"1","withdraw_status":1,"money":"0.3","pay_type":2}.
     */
    private fun rule(id: Int, status: Int, money: String, extra: String = "", payType: Int = 2) =
        """{"withdraw_id":"$id","withdraw_status":$status,"money":"$money","pay_type":$payType$extra}"""

    /**
     * Pairs the withdrawList path with a reply holding a 1.00 balance, both accounts bound and the
     * given rules. extra lands after bind_wx, so a repeated key such as money or bind_zfb comes
     * after the default; the reload check reading 2.00 shows the later value is the one used. An
     * empty rules string gives an empty rule_list.
     */
    private fun withdrawList(rules: String, extra: String = "") =
        "withdrawList" to ok("""{"money":"1.00","bind_zfb":true,"bind_wx":true$extra,"level_withdraw":{"title":"Lv1","desc":"答题升级","rule_list":[$rules]}}""")

    /** The wallet as the quiz opens it: BaseReplaceFragmentActivity.start with the fragment. */
    private fun openWallet(backend: BackendServer): View {
        val host = start(Activity::class.java)
        BaseReplaceFragmentActivity.start(UserWalletFragment(), host)
        // BaseReplaceFragmentActivity.start only asks the host to launch; the intent it produced
        // is read back from the host's shadow and started here, so the screen is built from the
        // same intent the app would send.
        wallet = start(BaseReplaceFragmentActivity::class.java, shadowOf(host).nextStartedActivity)
        backend.request("withdrawList")
        val root = wallet.findViewById<View>(R.id.rvWithdrawTask).rootView
        // Settles on any of three outcomes (rows bound, the no-data text or the retry text), so a
        // test that expects an empty list or a failure still gets a root back.
        waitFor { root.findViewById<RecyclerView>(R.id.rvWithdrawTask).adapter!!.itemCount > 0 || root.findViewById<View>(R.id.tvNoData).isShown || root.findViewById<View>(R.id.tvRetry).isShown }
        return root
    }

    /**
     * Status button of the rule at position; findViewHolderForAdapterPosition returns null for a
     * row that is not laid out, and the !! turns that into an immediate failure.
     */
    private fun View.row(position: Int): View =
        findViewById<RecyclerView>(R.id.rvWithdrawTask).findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.stv_status_btn)

    /**
     * True only while the most recent dialog is on screen; false when no dialog was ever shown.
     */
    private fun showing() = ShadowDialog.getLatestDialog()?.isShowing == true

    /**
     * The step parameter of every answer/withdraw request, in the order received, so one full
     * withdrawal reads ["1", "2"].
     */
    private fun withdrawSteps(backend: BackendServer) = backend.requests.filter { it.path == "answer/withdraw" }.map { it.params["step"] }

    /**
     * The service fields are static, so clearing them after each test keeps a token or auth result
     * set in one test from steering the next.
     */
    @After
    fun resetServices() {
        closeScreens()
        AuthTask.grantedResult = null
        Captcha.validateToken = null
        QuickLogin.grantedToken = null
        QuickLogin.prefetchedNumber = null
    }

    @Test
    fun walletShowsItsRulesReloadsAndKeepsThemWhenAReloadFails() {
        val backend = quizBackend(withdrawList(rule(1, 1, "0.3") + "," + rule(2, 2, "0.5")))
        val root = openWallet(backend)
        assertEquals(listOf("1.00", "Lv1", "答题升级"), listOf(R.id.tvMoney, R.id.tvLevelTitle, R.id.tvLevelDesc).map { root.text(it) })
        // Status 1 gives the quiz label 去答题 and status 2 the withdraw label 去提现.
        assertEquals(listOf("去答题", "去提现"), (0..1).map { (root.row(it) as TextView).text })
        // The status bar spacer is sized at runtime to the real status bar height.
        assertEquals(StatusBarHelper.getStatusBarHeight(wallet), root.findViewById<View>(R.id.flStatusBar).layoutParams.height)

        // The reload is answered by this backend, with no rules and a money of 2.00, so the
        // balance changes and the list empties.
        quizBackend(withdrawList("", ""","money":"2.00""""))
        val refresh = root.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        // The refresh listener is private, so it is read by reflection and onRefresh is called as
        // a pull-down gesture would call it.
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        waitFor { root.text(R.id.tvMoney) == "2.00" }
        assertTrue(root.findViewById<View>(R.id.tvNoData).isShown)

        // A backend with no routes, stopped at once, makes the next load fail as a network error.
        quizBackend().stop()
        // The event makes the wallet reload; the toast marks the failed reload.
        EventBus.getDefault().post(UserVerityEvent(true))
        waitFor { ShadowToast.getLatestToast() != null }
        // A failed reload after a successful one keeps the shown balance and does not show the
        // retry text.
        assertEquals("2.00", root.text(R.id.tvMoney))
        assertFalse(root.findViewById<View>(R.id.tvRetry).isShown)

        tap(root.findViewById(R.id.tvWithdrawDetail))
        tap(root.findViewById(R.id.tvBtnWithdraw))
        // No activity is recorded as started on the application after these two taps.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        tap(root.findViewById(R.id.ivBack))
        assertTrue(wallet.isFinishing)
    }

    @Test
    fun failedFirstLoadOffersARetry() {
        // The server is down before the screen opens, so the first withdrawList load fails; the
        // screen is opened by hand here instead of through openWallet.
        val dead = quizBackend()
        dead.stop()
        val host = start(Activity::class.java)
        BaseReplaceFragmentActivity.start(UserWalletFragment(), host)
        wallet = start(BaseReplaceFragmentActivity::class.java, shadowOf(host).nextStartedActivity)
        val retry = wallet.findViewById<View>(R.id.tvRetry)
        waitFor { retry.isShown }
        // A live backend takes over before retry is tapped, so the retried load succeeds and hides
        // the retry text.
        quizBackend(withdrawList(rule(1, 2, "0.3")))
        tap(retry)
        waitFor { wallet.findViewById<TextView>(R.id.tvMoney).text == "1.00" }
        assertFalse(retry.isShown)
    }

    @Test
    fun goToAnswerOpensTheQuizItsLimitedDialogOrTheEnergyDialog() {
        // bmCgStatus 1 and a rules link lead the status-1 row to the limited popup instead of the
        // quiz; withdrawStatus answers "1".
        var backend = quizBackend(withdrawList(rule(1, 1, "0.3"), ""","bmCgStatus":1,"ctivity_rules_link":"https://example.com/r""""), "withdrawStatus" to ok("\"1\""))
        var root = openWallet(backend)
        tap(root.row(0))
        val limited = latestPopup()
        tap(limited.findViewById(R.id.tvRules))
        assertEquals(WebActivity::class.java.name, shadowOf(wallet).nextStartedActivity.component!!.className)
        // Retrying asks withdrawStatus; with "1" back, the popup closes and AnswerQYActivity
        // starts.
        tap(limited.findViewById(R.id.tvRetry))
        backend.request("withdrawStatus")
        waitFor { !showing() }
        assertEquals(AnswerQYActivity::class.java.name, shadowOf(wallet).nextStartedActivity.component!!.className)

        // With no lives the same row shows the energy dialog; claiming energy calls takeLives,
        // toasts success and closes the dialog.
        backend = quizBackend(withdrawList(rule(1, 1, "0.3"), ""","lives":0"""), "takeLives" to ok("{}"))
        root = openWallet(backend)
        tap(root.row(0))
        tap(latestPopup().findViewById(R.id.tvTake))
        backend.request("takeLives")
        waitFor { ShadowToast.getTextOfLatestToast() == "免费领能量成功" }
        assertFalse(showing())

        root = openWallet(quizBackend(withdrawList(rule(1, 1, "0.3"), ""","lives":3""")))
        tap(root.row(0))
        // With lives left the row goes straight to the quiz, started through a fragment host whose
        // fragment extra names AnswerIdiomNewFragment.
        assertEquals(AnswerIdiomNewFragment::class.java.name, shadowOf(wallet).nextStartedActivity.getStringExtra("fragment"))
    }

    @Test
    fun withdrawalChecksTheBalanceThenTakesTwoStepsAroundTheRewardAd() {
        // The balance is 1.00, so rule 8 asking 5 fails the local balance check and rule 7 asking
        // 0.3 passes; jlsp_num 1 and bmCgStatus 2 are the values under which two withdraw steps
        // are sent around the reward ad.
        val backend = quizBackend(withdrawList(rule(7, 2, "0.3", ""","jlsp_num":1""") + "," + rule(8, 2, "5"), ""","bmCgStatus":2"""),
            "withdraw" to ok("""{"money":"0.3","withdraw_tips_title":"提现成功","withdraw_tips":"请查收"}"""))
        val root = openWallet(backend)
        tap(root.row(1))
        assertEquals("账户余额不足\n无法提现", ShadowToast.getTextOfLatestToast())
        tap(root.row(0))
        // Only these two steps are on record, which also proves the rule-8 tap sent no withdraw
        // request.
        waitFor { withdrawSteps(backend) == listOf("1", "2") }
        assertEquals(mapOf("step" to "2", "withdraw_id" to "7", "pay_type" to "2"), backend.request("withdraw"))
        waitFor { showing() }
        val received = latestPopup()
        // The popup shows the money with a yuan suffix, the reply's title and tips, and the payout
        // way for pay_type 2.
        assertEquals(listOf("0.3元", "提现成功", "请查收", "已提现到支付宝"), listOf(R.id.moneyTv, R.id.titleTv, R.id.desTv, R.id.tvWay).map { received.text(it) })
        tap(received.findViewById(R.id.submitTv))
        assertEquals(AnswerQYActivity::class.java.name, shadowOf(wallet).nextStartedActivity.component!!.className)
    }

    @Test
    fun captchaAndQuickLoginPhoneCheckGuardTheSecondStep() {
        // A prefetched number and the phone-state permission are in place, but with no granted
        // token yet the first tap sends neither phoneVerify nor withdraw.
        QuickLogin.prefetchedNumber = "13800138000"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val backend = quizBackend(withdrawList(rule(7, 2, "0.3", ""","is_verify_captcha":true,"captcha_id":"cid","is_verify_phone":1""")),
            "withdraw" to ok("{}"), "verifyCaptcha" to ok("""{"result":true}"""), "phoneVerify" to ok("{}"))
        val root = openWallet(backend)
        tap(root.row(0))
        settle()
        assertTrue(backend.requests.none { it.path == "answer/phoneVerify" || it.path == "answer/withdraw" })

        QuickLogin.grantedToken = "T" to "AC"
        tap(root.row(0))
        // The granted pair is sent as token and access_code; after the success toast, step 1
        // follows.
        assertEquals(mapOf("token" to "T", "access_code" to "AC"), backend.request("phoneVerify"))
        waitFor { ShadowToast.getTextOfLatestToast() == "手机号认证成功" && withdrawSteps(backend) == listOf("1") }
        settle()
        // Without a captcha token no verifyCaptcha request is made, and step 2 is held back.
        assertTrue(backend.requests.none { it.path == "answer/verifyCaptcha" })

        Captcha.validateToken = "tok"
        // With a captcha token the retap sends step 1 again and, after verifyCaptcha with validate
        // and captcha_id, step 2.
        tap(root.row(0))
        assertEquals(mapOf("validate" to "tok", "captcha_id" to "cid"), backend.request("verifyCaptcha"))
        waitFor { withdrawSteps(backend) == listOf("1", "1", "2") && showing() }
        // The phone was checked once; the later tap does not ask for it again.
        assertEquals(1, backend.requests.count { it.path == "answer/phoneVerify" })
    }

    @Test
    fun withoutAQuickLoginTokenTheSmsPageVerifiesThePhoneAndTheWithdrawalGoesOn() {
        // With no prefetched number and no token, the phone check opens MessageAuthActivity
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val backend = quizBackend(withdrawList(rule(7, 2, "0.3", ""","is_verify_phone":1""")), "bindMobile" to ok("{}"), "withdraw" to ok("null"))
        tap(openWallet(backend).row(0))
        val page = shadowOf(wallet).nextStartedActivity
        assertEquals(MessageAuthActivity::class.java.name, page.component!!.className)
        // The SMS page is started from the intent the wallet sent; submitPhone then submits the
        // phone and code that bindMobile receives.
        val sms = start(MessageAuthActivity::class.java, page)
        submitPhone()
        assertEquals(mapOf("phone" to "13800138000", "yzm" to "1234"), backend.request("bindMobile"))
        // After bindMobile succeeds, step 1 of rule 7 is sent and the SMS page finishes.
        assertEquals(mapOf("step" to "1", "withdraw_id" to "7", "pay_type" to "2"), backend.request("withdraw"))
        assertTrue(sms.isFinishing)
    }

    @Test
    fun unboundAccountsAreBoundFirstThroughWeChatOrAlipay() {
        // Rule 1 pays by WeChat (pay_type 1) and rule 2 by Alipay (pay_type 2), and both accounts
        // start unbound, so each tap must bind first.
        val backend = quizBackend(withdrawList(rule(1, 2, "0.3", payType = 1) + "," + rule(2, 2, "0.5"), ""","bind_zfb":false,"bind_wx":false"""),
            "bindWx" to ok("{}"), "withdraw" to ok("null"), "alipayAuth" to ok("""{"auth_info":"signed"}"""), "bindAlipay" to ok("{}"))
        val root = openWallet(backend)
        // No WeChat app here: starting its screen fails as on a phone without it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        tap(root.row(0))
        assertEquals("绑定微信失败", ShadowToast.getTextOfLatestToast())
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        // With activity checks off the WeChat screen starts, and the code wechatAnswers returns
        // goes to bindWx before the withdrawal continues with pay_type 1.
        tap(root.row(0))
        wechatAnswers("wxcode")
        assertEquals(mapOf("code" to "wxcode"), backend.request("bindWx"))
        assertEquals("1", backend.request("withdraw")["pay_type"])
        assertEquals("绑定微信成功", ShadowToast.getTextOfLatestToast())

        // AuthTask.grantedResult is still null here, so the Alipay authorisation fails and only a
        // toast appears.
        tap(root.row(1))
        waitFor { ShadowToast.getTextOfLatestToast() == "绑定支付宝失败，请稍后再试！" }
        // The result string is split into auth_code, user_id and alipay_open_id for bindAlipay.
        AuthTask.grantedResult = "result_code=200&auth_code=A&user_id=U&alipay_open_id=O"
        tap(root.row(1))
        assertEquals(mapOf("user_id" to "U", "alipay_open_id" to "O", "auth_code" to "A"), backend.request("bindAlipay"))
        // Counting to two waits for the Alipay withdrawal after the WeChat one.
        waitFor { backend.requests.count { it.path == "answer/withdraw" } == 2 }
        assertEquals(mapOf("step" to "1", "withdraw_id" to "2", "pay_type" to "2"), backend.request("withdraw"))
    }
}
