/*
 * Robolectric UI tests of AnswerQYActivity. They open its popups and check both what reaches the
 * local backend and what the dialogs show. Each test starts its own backend with quizBackend or
 * startBackend and launches screens through start, so tearDown can destroy them. Clicks go through
 * tap, which settles the looper and resets the click throttle. Replies arrive from other threads,
 * so assertions on their effects follow waitFor or BackendServer.request.
 */
package com.garrilix.answer

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.common.network.HttpRequests
import com.garrilix.common.utils.ClickUtils
import com.garrilix.startBackend
import com.alipay.sdk.app.AuthTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.KeyValueStore
import unnamed.WechatInfoRequest

@RunWith(RobolectricTestRunner::class)
class AnswerQYActivityTest {

    /**
     * Seven sign-in days: days 1 and 2 are signed, and day 2 is today. For example, day 3 becomes
     * {"day":3,"gold":"0.3","is_signed":0,"is_today":false}.
     */
    private val week = (1..7).joinToString(",", "[", "]") { """{"day":$it,"gold":"0.$it","is_signed":${if (it <= 2) 1 else 0},"is_today":${it == 2}}""" }

    /**
     * Marks the sign-in guide as seen for every test. The guide test clears the flag itself.
     */
    @Before
    fun skipGuide() = KeyValueStore.putBoolean("KEY_ANSWER_SIGN_IN_GUIDE", true)

    private fun launch(): AnswerQYActivity = start(AnswerQYActivity::class.java)

    /**
     * Reports only on the most recent dialog, and is false when no dialog has been shown yet.
     */
    private fun showing() = ShadowDialog.getLatestDialog()?.isShowing == true

    /**
     * Needs the item to be laid out; the !! fails the test otherwise.
     */
    private fun RecyclerView.item(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Compares button images by the resource id each drawable was created from.
     */
    private fun ImageView.imageId() = shadowOf(drawable).createdFromResId

    @Test
    fun signInWeekClaimsTheSelectedDayThroughTheRewardVideoOnce() {
        val backend = quizBackend("home" to ok("{}"), "signInList" to ok("""{"daily_gold":$week}"""), "signIn" to ok("{}"))
        val activity = launch()
        tap(activity.findViewById(R.id.tvSignIn))
        waitFor { showing() }
        val popup = latestPopup()
        val above = popup.findViewById<RecyclerView>(R.id.rvAbove)
        val button = popup.findViewById<ImageView>(R.id.btnSign)
        // The seven days are split into four above and three below.
        assertEquals(listOf(4, 3), listOf(above.adapter!!.itemCount, popup.findViewById<RecyclerView>(R.id.rvBelow).adapter!!.itemCount))
        // Today is day 2, at index 1 above; it starts selected, and the button shows
        // answer_qy_btn_lingqu.
        assertTrue(above.item(1).isSelected)
        assertEquals(R.mipmap.answer_qy_btn_lingqu, button.imageId())
        val below = popup.findViewById<RecyclerView>(R.id.rvBelow)
        // Selection spans both lists: choosing a day in one list clears the selection in the
        // other.
        tap(below.item(0))
        assertEquals(listOf(false, true), listOf(above.item(1).isSelected, below.item(0).isSelected))
        tap(above.item(0))
        assertEquals(listOf(true, false), listOf(above.item(0).isSelected, below.item(0).isSelected))
        // A past day (day 1) switches the button to answer_qy_btn_buqian.
        assertEquals(R.mipmap.answer_qy_btn_buqian, button.imageId())
        tap(above.item(2))
        // Day 3 comes after today, so its selection disables the button.
        assertFalse(button.isEnabled)
        tap(above.item(1))
        tap(button)
        // Claiming today sends type 2 with day 2. The item's status text changes only once the
        // claim has come back, which is why waitFor is used.
        assertEquals(mapOf("type" to "2", "day" to "2"), backend.request("signIn"))
        waitFor { above.item(1).findViewById<android.widget.TextView>(R.id.tvStatus).text == "已领取" }
        assertEquals(R.mipmap.answer_qy_btn_mrzl, button.imageId())
        // The first child of the list's parent is the dialog's close control.
        tap((above.parent as android.view.ViewGroup).getChildAt(0))
        assertFalse(showing())
        // A second week dialog claims once: the closed one no longer hears the reward.
        tap(activity.findViewById(R.id.tvSignIn))
        waitFor { showing() }
        val again = latestPopup().findViewById<RecyclerView>(R.id.rvAbove)
        tap(latestPopup().findViewById(R.id.btnSign))
        waitFor { again.item(1).findViewById<android.widget.TextView>(R.id.tvStatus).text == "已领取" }
        // Two requests in total means one per opened dialog.
        assertEquals(2, backend.requests.count { it.path == "answer/signIn" })
    }

    @Test
    fun cashPacketAndBackDialogsFollowTheHome() {
        // The red_package part makes the home reply open the cash-packet dialog at launch. The
        // outres part configures the dialog that back opens.
        val packet = """"red_package":{"balance":"1.5","red_msg":"闯过第3关","gold":"0.3"}"""
        quizBackend("home" to ok("""{$packet,"outres":{"p":5,"tip_obj":{"title_msg":"奖励05:00后失效","title_msg_sub":"别走"}}}"""))
        var activity = launch()
        waitFor { showing() }
        // The balance, level message and gold are each formatted into their own label.
        assertEquals("账户余额：1.5元", latestPopup().text(R.id.userRedTv))
        assertEquals("闯过第3关", latestPopup().text(R.id.levelTxTv))
        assertEquals("恭喜获得0.3元红包", latestPopup().text(R.id.moneyTv))
        tap(latestPopup().findViewById(R.id.submitTv))
        assertFalse(showing())

        // Back does not leave at once; it opens the dialog built from outres.
        activity.onBackPressed()
        settle()
        val back = latestPopup()
        // The 05:00 in the title is a countdown that has already run about a second by the time it
        // is read, so only 04:5x is accepted.
        assertTrue(back.text(R.id.titleTv).matches(Regex("奖励04:5\\d后失效")))
        // With p 5, the submit image is hidden and only cancel shows.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(back.findViewById<View>(R.id.submitBtnIv).visibility, back.findViewById<View>(R.id.cancelBtnTv).visibility))
        // openNotifyIv closes the dialog, keeps the activity open and starts the app's
        // notification settings.
        tap(back.findViewById(R.id.openNotifyIv))
        assertFalse(showing() || activity.isFinishing)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        activity.onBackPressed()
        // Only cancel, on a second back dialog, finishes the activity.
        tap(latestPopup().findViewById(R.id.cancelBtnTv))
        assertTrue(activity.isFinishing)

        // With p 4, the back dialog instead shows submitBtnIv with the al_btn_qqd image.
        val backend = quizBackend("home" to ok("""{"outres":{"p":4,"tip_obj":{"title_msg":"还差一天"}}}"""), "signInList" to ok("{}"))
        activity = launch()
        backend.request("home")
        // Back is pressed repeatedly inside waitFor because the dialog appears only once the home
        // reply has been handled.
        waitFor { activity.onBackPressed(); showing() }
        assertEquals(R.mipmap.al_btn_qqd, shadowOf(latestPopup().findViewById<ImageView>(R.id.submitBtnIv).drawable).createdFromResId)
        // closeIv only dismisses the dialog.
        tap(latestPopup().findViewById(R.id.closeIv))
        assertFalse(showing() || activity.isFinishing)
        activity.onBackPressed()
        // submitBtnIv also leaves the activity open, and it sends a signInList request.
        tap(latestPopup().findViewById(R.id.submitBtnIv))
        backend.request("signInList")
        assertFalse(activity.isFinishing)
    }

    @Test
    fun resultDialogShowsTheRoundAndItsButtonsCallBack() {
        val backend = quizBackend("home" to ok("{}"), "result" to ok("""{"cg_num":3,"cg_msg":"差一点","bm_surplus_count":2}"""),
            "takeLives" to ok("{}"), "signupActivity" to ok("""{"bm_is_success":"1"}"""))
        val activity = launch()
        tap(activity.findViewById(R.id.tvResult))
        waitFor { showing() }
        val failed = latestPopup()
        // cg_num 3, cg_msg and bm_surplus_count 2 fill the three lines. With chances left, the
        // confirm button offers another round.
        assertEquals(listOf("您一共闯过3关", "差一点", "还剩2次机会", "再来一轮"), listOf(R.id.tvCount, R.id.tvMessage, R.id.tvSurplus, R.id.btnConfirm).map { failed.text(it) })
        // The reply has no is_pass, so the reward line stays hidden.
        assertEquals(View.GONE, failed.findViewById<View>(R.id.tvReward).visibility)
        // The fourth child of the row holding tvSurplus claims free lives through takeLives. The
        // dialog is gone once the success toast appears.
        tap((failed.findViewById<View>(R.id.tvSurplus).parent as android.view.ViewGroup).getChildAt(3))
        backend.request("takeLives")
        waitFor { ShadowToast.getTextOfLatestToast() == "免费领能量成功" }
        assertFalse(showing())
        tap(activity.findViewById(R.id.tvResult))
        waitFor { showing() }
        // Confirm sends signupActivity, and the test waits for its success toast.
        tap(latestPopup().findViewById(R.id.btnConfirm))
        backend.request("signupActivity")
        waitFor { ShadowToast.getTextOfLatestToast() == "报名成功" }

        // is_pass true with no chances left shows the reward line, whose amount does not come from
        // this reply.
        quizBackend("home" to ok("{}"), "result" to ok("""{"is_pass":true,"bm_surplus_count":0}"""))
        tap(activity.findViewById(R.id.tvResult))
        waitFor { showing() && latestPopup().findViewById<View>(R.id.tvReward).visibility == View.VISIBLE }
        assertEquals("您已获得1000元现金奖励", latestPopup().text(R.id.tvReward))
    }

    @Test
    fun gameTasksLoadPerTabKeepTheirCacheAndClaimRewards() {
        // Three tasks: type 1 status 0, type 2 status 1, which can be claimed, and type 8 status
        // 0, whose button opens the wallet.
        val tasks = """{"taskList":[{"id":"11","type":1,"status":0,"title":"签到"},{"id":"12","type":2,"status":1,"title":"答对5题"},{"id":"13","type":8,"status":0,"title":"提现"}]}"""
        val backend = quizBackend("home" to ok("{}"), "gameTaskList" to ok(tasks), "gameTaskRed" to ok("""{"red":"0.5"}"""))
        val activity = launch()
        tap(activity.findViewById(R.id.tvGameTask))
        waitFor { showing() && latestPopup().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 3 }
        val list = latestPopup().findViewById<RecyclerView>(R.id.recyclerView)
        val refresh = latestPopup().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        val tabs = (refresh.parent as ViewGroup).getChildAt(0) as ViewGroup
        // The is_new value of each gameTaskList request, in order, serves as a log of which tab
        // was loaded.
        val listCalls = { backend.requests.filter { it.path == "answer/gameTaskList" }.map { it.params["is_new"] } }
        assertEquals(listOf("去完成", "领取", "去完成"), (0..2).map { (list.item(it).findViewById<TextView>(R.id.stv_btn)).text })
        tap(tabs.getChildAt(1))
        val cache = ViewModelProvider(activity)[AnswerHomeViewModel::class.java].taskItemsCache
        // The first tab is loaded twice before the switch; the switch then adds one tab-2 call and
        // fills cache[2].
        waitFor { listCalls() == listOf("1", "1", "2") && cache[2] != null }
        // Going back to a cached tab shows it without a new request.
        tap(tabs.getChildAt(0))
        assertTrue(tabs.getChildAt(0).isSelected)
        assertEquals(listOf("1", "1", "2"), listCalls())
        // The refresh listener is a private field of SwipeRefreshLayout, read by reflection to
        // trigger a refresh without a swipe gesture.
        val refreshNow = { SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh() } }
        refreshNow()
        waitFor { listCalls() == listOf("1", "1", "2", "1") }
        // A reply that comes after its tab was left stays out of the tab shown now.
        tap(tabs.getChildAt(1))
        // A second backend replies with a changed title. startBackend points the client at it, so
        // the tab-2 refresh shows the new text.
        startBackend(mapOf("answer/gameTaskList" to ok(tasks.replace("答对5题", "看视频"))))
        refreshNow()
        waitFor { (list.item(1).findViewById<TextView>(R.id.tvTitle)).text == "看视频" }
        // A third backend replies with an error code, and the switch back to tab 0 happens before
        // that reply arrives.
        startBackend(mapOf("answer/gameTaskList" to """{"code":500,"msg":"任务忙"}"""))
        refreshNow()
        // performClick replaces tap here, because tap's leading settle could let the error reply
        // in before the switch.
        ClickUtils.setup()
        tabs.getChildAt(0).performClick()
        waitFor { ShadowToast.showedToast("任务忙") }
        // The late error only shows a toast; tab 0's list keeps its earlier title.
        assertEquals("答对5题", (list.item(1).findViewById<TextView>(R.id.tvTitle)).text)
        // Points the client back at the first backend for the rest of the test.
        System.setProperty(HttpRequests.SERVER_URL_PROPERTY, backend.url)

        // Claiming task 12 sends its id, shows the 0.5 toast, closes the dialog and reloads the
        // home, which makes a second answer/home request.
        tap(list.item(1).findViewById(R.id.stv_btn))
        assertEquals(mapOf("task_id" to "12"), backend.request("gameTaskRed"))
        waitFor { ShadowToast.getTextOfLatestToast() == "恭喜您领了0.5元" }
        assertFalse(showing())
        waitFor { backend.requests.count { it.path == "answer/home" } == 2 }

        // Reopening the dialog loads tab 1 again, as the fifth list call. The type-8 task then
        // opens UserWalletFragment inside BaseReplaceFragmentActivity.
        tap(activity.findViewById(R.id.tvGameTask))
        waitFor { listCalls().size == 5 }
        tap(list.item(2).findViewById(R.id.stv_btn))
        val wallet = shadowOf(activity).nextStartedActivity
        assertEquals(BaseReplaceFragmentActivity::class.java.name, wallet.component!!.className)
        assertEquals(UserWalletFragment::class.java.name, wallet.getStringExtra("fragment"))
    }

    /**
     * Gets past the security dialog with a phone and a code, and returns once the withdrawal-way
     * dialog with tvWx is shown.
     */
    private fun openWithdrawWay(activity: AnswerQYActivity): View {
        tap(activity.findViewById(R.id.tvWithdraw))
        submitPhone()
        waitFor { latestPopup().findViewById<View>(R.id.tvWx) != null }
        return latestPopup()
    }

    @Test
    fun securityVerificationChecksPhoneAndCodeThenBindsThePhone() {
        val backend = quizBackend("home" to ok("{}"), "sendVerifyCode" to ok("{}"), "bindMobile" to ok("{}"))
        val activity = launch()
        tap(activity.findViewById(R.id.tvWithdraw))
        val popup = latestPopup()
        val getCode = popup.findViewById<View>(R.id.stvGetCode)
        // The submit button is the last child of the container two levels above getCode.
        val submit = (getCode.parent.parent as ViewGroup).let { it.getChildAt(it.childCount - 1) }
        // With no phone entered, the tap only gives the invalid-number toast.
        tap(getCode)
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast())
        popup.findViewById<EditText>(R.id.etPhone).setText("13800138000")
        tap(getCode)
        assertEquals(mapOf("phone" to "13800138000"), backend.request("sendVerifyCode"))
        waitFor { ShadowToast.getTextOfLatestToast() == "获取成功" }
        // After the code is sent, a seconds countdown in the fifties replaces the get-code button.
        assertTrue(popup.text(R.id.tvCountDownNum).matches(Regex("5\\dS")))
        assertEquals(View.GONE, getCode.visibility)
        // Submitting without a code is refused with a toast.
        tap(submit)
        assertEquals("短信验证码不能为空", ShadowToast.getTextOfLatestToast())
        popup.findViewById<EditText>(R.id.etCode).setText("1234")
        tap(submit)
        assertEquals(mapOf("phone" to "13800138000", "yzm" to "1234"), backend.request("bindMobile"))
        // A successful bindMobile opens the withdrawal-way dialog, and the first child of its row
        // closes it.
        waitFor { latestPopup().findViewById<View>(R.id.tvWx) != null }
        tap((latestPopup().findViewById<View>(R.id.tvWx).parent as ViewGroup).getChildAt(0))
        assertFalse(showing())
    }

    @Test
    fun selectWithdrawWayBindsAlipayOrWeChatAndApplies() {
        // One server answers both the app's paths and WeChat's paths, because WECHAT_URL_PROPERTY
        // is pointed at it as well.
        val backend = startBackend(mapOf("answer/home" to ok("{}"), "answer/bindMobile" to ok("{}"), "answer/alipayAuth" to ok("""{"auth_info":"signed"}"""),
            "answer/bindAlipay" to ok("{}"), "answer/wechatAuth" to ok("{}"), "answer/applyWithdraw" to ok("{}"),
            "sns/oauth2/access_token" to """{"access_token":"T","openid":"OID"}""",
            "sns/userinfo" to """{"openid":"OID","unionid":"UID","nickname":"走走","sex":2,"province":"广东","city":"广州","headimgurl":"h"}"""))
        System.setProperty(WechatInfoRequest.WECHAT_URL_PROPERTY, backend.url)
        val way = openWithdrawWay(launch())
        // Confirming before any way is bound shows the toast asking to choose one.
        tap(way.findViewById(R.id.tvConfirm))
        assertEquals("请选择提现方式授权绑定", ShadowToast.getTextOfLatestToast())
        // With no AuthTask result set, the Alipay bind fails.
        tap(way.findViewById(R.id.tvAli))
        waitFor { ShadowToast.getTextOfLatestToast() == "绑定支付宝失败" }
        // Once grantedResult is set, its auth_code, user_id and alipay_open_id values reach
        // bindAlipay.
        AuthTask.grantedResult = "success=true&result_code=200&auth_code=A1&user_id=U1&alipay_open_id=O1"
        tap(way.findViewById(R.id.tvAli))
        assertEquals(mapOf("user_id" to "U1", "alipay_open_id" to "O1", "auth_code" to "A1"), backend.request("bindAlipay"))
        waitFor { ShadowToast.getTextOfLatestToast() == "绑定支付宝成功" }
        assertTrue(way.findViewById<View>(R.id.tvAli).isSelected)

        // The none/ base has no WeChat replies, so the token call fails. The bind then reports
        // failure and KEY_LOGGED_IN stays unset.
        System.setProperty(WechatInfoRequest.WECHAT_URL_PROPERTY, backend.url + "none/")
        tap(way.findViewById(R.id.tvWx))
        // Answers the app's SendAuth request with the code, as the WeChat app would.
        wechatAnswers("bad")
        waitFor { ShadowToast.getTextOfLatestToast() == "绑定微信失败" }
        assertFalse(way.findViewById<View>(R.id.tvWx).isSelected || KeyValueStore.getBoolean("KEY_LOGGED_IN"))
        System.setProperty(WechatInfoRequest.WECHAT_URL_PROPERTY, backend.url)
        tap(way.findViewById(R.id.tvWx))
        wechatAnswers("wxcode")
        // The WeChat paths carry no answer/ prefix, hence the empty prefix.
        assertEquals("wxcode", backend.request("sns/oauth2/access_token", "")["code"])
        // The profile is sent to wechatAuth under the app's own names: nickname becomes nickName,
        // headimgurl becomes avatarUrl, and sex 2 becomes the female gender text.
        assertEquals(mapOf("nickName" to "走走", "openid" to "OID", "province" to "广东", "avatarUrl" to "h", "city" to "广州", "gender" to "女", "unionid" to "UID"),
            backend.request("wechatAuth"))
        waitFor { ShadowToast.getTextOfLatestToast() == "绑定微信成功" }
        // A successful bind both selects tvWx and sets KEY_LOGGED_IN.
        assertTrue(way.findViewById<View>(R.id.tvWx).isSelected && KeyValueStore.getBoolean("KEY_LOGGED_IN"))
        tap(way.findViewById(R.id.tvConfirm))
        // The phone entered by submitPhone is sent with pay_type 1, and the dialog then closes.
        assertEquals(mapOf("phone" to "13800138000", "pay_type" to "1"), backend.request("applyWithdraw"))
        waitFor { !showing() }
    }

    @Test
    fun setupDialogSwitchesMusicAndOpensTheRulesPage() {
        // The rules link comes from the home reply, so the test waits for homeResult data before
        // opening setup.
        val backend = quizBackend("home" to ok("""{"ctivity_rules_link":"https://example.com/rules"}"""))
        val activity = launch()
        backend.request("home")
        waitFor { ViewModelProvider(activity)[AnswerHomeViewModel::class.java].homeResult.value?.data != null }
        tap(activity.findViewById(R.id.tvSetup))
        val music = latestPopup().findViewById<TextView>(R.id.tvMusic)
        assertEquals("背景音乐：开", music.text)
        // Music starts on; switching it off is stored as false under KEY_OPEN_ANSWER_MUSIC.
        tap(music)
        assertEquals("背景音乐：关", music.text)
        assertFalse(KeyValueStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
        tap(latestPopup().findViewById(R.id.tvRules))
        assertFalse(showing())
        val page = shadowOf(activity).nextStartedActivity
        // The started intent is replayed into a real WebActivity, which must load the rules link
        // and show a transparent title bar.
        val web = start(WebActivity::class.java, page)
        assertEquals("https://example.com/rules", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals(Color.TRANSPARENT, (web.findViewById<View>(R.id.titleBar).background as ColorDrawable).color)
        tap(activity.findViewById(R.id.tvSetup))
        // The first child of the rules row's parent closes the setup dialog.
        tap((latestPopup().findViewById<View>(R.id.tvRules).parent as ViewGroup).getChildAt(0))
        assertFalse(showing())
    }

    @Test
    fun signInGuidePointsAtTheSignInEntryOnTheFirstVisitOnly() {
        // Clearing the flag that skipGuide set makes this launch the first visit.
        KeyValueStore.putBoolean("KEY_ANSWER_SIGN_IN_GUIDE", false)
        quizBackend("home" to ok("{}"))
        launch()
        settle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val guide = app.latestPopupWindow
        assertTrue(guide.isShowing)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.answer_sign_in_tip), (guide.contentView as TextView).text)
        // Tapping the guide hides it. The second launch then shows no new popup window, so the
        // same window is still the latest.
        tap(guide.contentView)
        assertFalse(guide.isShowing)
        launch()
        settle()
        assertSame(guide, app.latestPopupWindow)
    }

    @After
    fun tearDown() {
        closeScreens()
        AuthTask.grantedResult = null
    }
}
