/*
 * Tests the step home that StepHome builds against path-keyed canned replies: loading and error
 * states, countdown texts, task and header clicks, rewards, events, and how HomeStepPresenter
 * routes each model's reply. Most tests make the presenter send a request, then wait for the
 * request record, a toast, a started activity or an event collected by Events. The last test calls
 * onModelResult and onModelError with each model's request code, so routing is checked without the
 * network, including after the activity has finished.
 */
package com.garrilix.walk.home

import android.content.Intent
import android.view.View
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.event.LoginResultEvent
import com.garrilix.common.event.WithdrawResultEvent
import com.garrilix.common.event.YiDunResultEvent
import com.garrilix.idleUntil
import com.garrilix.startBackend
import com.garrilix.walk.R
import com.garrilix.walk.home.model.FlowModel
import com.garrilix.walk.home.model.NewHomeStepModel
import com.garrilix.walk.home.model.RewardModel
import com.garrilix.walk.home.model.YiDunModel
import com.garrilix.walk.home.presenter.HomeStepPresenter
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.netease.nis.captcha.Captcha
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
import org.robolectric.shadows.ShadowToast
import unnamed.GoldCallback
import unnamed.KeyValueStore
import unnamed.ModelCallback
import unnamed.UserSessionManager

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class HomeStepTest {
    @After
    fun close() = StepHome.closeAll()

    /**
     * Each read takes the next started activity off Robolectric's queue, so two reads see two
     * different starts.
     */
    private val started: Intent? get() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun toastSoon(text: String) = idleUntil { ShadowToast.showedToast(text) }

    @Test
    fun homeShowsTheUserStepsRowsAndHeaderTasks() {
        val home = StepHome(mapOf("walk/home" to HOME, "walk/task/header" to ok("""[{"id":"t1","name":"早起打卡","times":1},{"id":"t2","name":"午间走","times":30}]"""),
            "walk/task/reward" to ok("""{"gold":8}""")))
        home.waitFor("6000步")
        // The HOME reply yields 13 rows, and loading_bar is gone once they are shown.
        assertEquals(13, home.list.adapter!!.itemCount)
        assertTrue(home.texts().toString(), home.texts().containsAll(listOf("120金币", "每日任务", "ATM提现")))
        assertEquals(View.GONE, home.activity.findViewById<View>(R.id.loading_bar).visibility)
        assertEquals("", home.requests("walk/home")[0].params["uid"])
        // After 300 time units the second header task, with times 30, shows a countdown of "29秒".
        advance(300)
        home.waitFor("午间走 29秒")
        // The left header task is t1; clicking it sends a reward request with that id and toasts
        // the 8 gold from the reply.
        home.activity.findViewById<View>(R.id.header_left_task_tv).performClick()
        toastSoon("+8金币")
        assertEquals("t1", home.requests("walk/task/reward")[0].params["task_id"])
        home.activity.findViewById<View>(R.id.fw_thousands_yuan_pass).performClick()
        assertEquals(AnswerQYActivity::class.java.name, shadowOf(home.activity).nextStartedActivity.component!!.className)
        // The last row holds the "工具" entry, and clicking it makes the fragment tagged "tab1"
        // visible.
        home.list.scrollToPosition(home.list.adapter!!.itemCount - 1)
        advance(20)
        (0 until home.list.childCount).map { home.list.getChildAt(it) }.first { "工具" in texts(it) }.performClick()
        advance(20)
        assertTrue(home.activity.supportFragmentManager.findFragmentByTag("tab1")!!.isVisible)
    }

    @Test
    fun failedHomeShowsTheErrorStateAndItsRetryLoads() {
        // With no replies the home shows empty_view, and the backend started afterwards answers
        // the retry click.
        val home = StepHome(emptyMap())
        idleUntil { home.activity.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        startBackend(mapOf("walk/home" to HOME))
        home.activity.findViewById<View>(R.id.empty_view).performClick()
        home.waitFor("6000步")
        assertEquals(View.GONE, home.activity.findViewById<View>(R.id.empty_view).visibility)
    }

    @Test
    fun countdownsTickEveryPeriodAndStopAtTheirEnd() {
        val home = StepHome(mapOf("walk/home" to HOME))
        // Countdowns start at 2 seconds, read 1 after 1100, and after 2200 more read "去完成" or drop
        // the suffix; "运动红包" switches to "可领取" instead of 0.
        home.waitFor("成语闯关  2秒")
        assertTrue(home.texts().toString(), home.texts().containsAll(listOf("看视频  2秒后可看", "运动红包 2秒")))
        advance(1100)
        assertTrue(home.texts().containsAll(listOf("成语闯关  1秒", "看视频  1秒后可看", "运动红包可领取")))
        advance(2200)
        assertTrue(home.texts().containsAll(listOf("成语闯关  去完成", "看视频")))
    }

    @Test
    fun taskClickStartsTheTaskThenRunsIt() {
        val home = StepHome(mapOf("walk/home" to HOME, "walk/task/submit" to ok("{}")))
        home.waitFor("散步  去完成")
        // Row 3 is the walk task: clicking it submits the task first, then opens its url with
        // ACTION_VIEW.
        home.list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        idleUntil { home.requests("walk/task/submit").isNotEmpty() }
        idleUntil { started?.let { it.action == Intent.ACTION_VIEW && it.dataString == "http://x/walk" } == true }
    }

    @Test
    fun balanceRefreshesTheHomeAndItsFailureShows() {
        val home = StepHome(mapOf("walk/home" to HOME, "walk/balance" to ok("""{"balance":"1.5"}""")))
        home.waitFor("6000步")
        // A successful balance reply leads to a second walk/home request; the failing reply then
        // has its msg shown as a toast.
        home.presenter.requestBalance()
        idleUntil { home.requests("walk/home").size == 2 }
        startBackend(mapOf("walk/balance" to """{"code":500,"msg":"余额查询失败"}"""))
        home.presenter.requestBalance()
        toastSoon("余额查询失败")
    }

    @Test
    fun rewardsShowAsGoldAndKeepTheirSourceTags() {
        val home = StepHome(mapOf("walk/home" to HOME, "walk/timer/reward" to ok("""{"gold":5}"""), "walk/task/progress" to ok("""{"gold":6}"""),
            "walk/ad/reward" to ok("""{"gold":7}"""), "walk/device/bind" to ok("""{"gold":9}""")))
        home.presenter.startTimer()
        toastSoon("+5金币")
        val tags = mutableListOf<String>()
        // A second presenter with its own GoldCallback collects "gold:type" tags: type 0 for the
        // timer, 1 for task progress and 2 for both the ad and device binding.
        val presenter = HomeStepPresenter(home.activity, home.fragment, home.fragment, object : GoldCallback {
            override fun onGoldLoaded(data: GoldBean?, errMsg: String?) { tags += "${data!!.gold}:${data.type}" }
            override fun onLoadError(errMsg: String?) {}
        })
        presenter.startTimer()
        presenter.requestTaskDetail("t9")
        presenter.requestAd("12.5")
        presenter.bindDevice("dev")
        idleUntil { tags.size == 4 }
        assertEquals(setOf("5:0", "6:1", "7:2", "9:2"), tags.toSet())
        assertEquals("t9", home.requests("walk/task/progress")[0].params["task_id"])
        assertEquals("12.5", home.requests("walk/ad/reward")[0].params["ecpm"])
    }

    @Test
    fun flowSubsidyOpensTheRedEnvelopeScreen() {
        val home = StepHome(mapOf("walk/home" to HOME, "walk/flow/subsidy" to ok("{}")))
        home.fragment.onFloatIconClick()
        idleUntil { started?.component?.className == CashRedEnvelopeActivity::class.java.name }
    }

    @Test
    fun captchaLoginAndWithdrawDetailEndInTheirEvents() {
        KeyValueStore.putString("KEY_USER_UID", "u7") // signed in
        val home = StepHome(mapOf("walk/home" to HOME, "walk/yidun/verify" to ok("""{"result":true}"""), "walk/login" to ok("""{"token":"x"}"""),
            "walk/withdraw/detail" to ok("""{"money":"2.5","payType":2}""")))
        val events = Events()
        // With no token, the failed YiDunResultEvent is posted before the call returns, since the
        // next line checks it without waiting.
        Captcha.validateToken = null
        home.presenter.requestYiDunVerify()
        assertFalse(events.last<YiDunResultEvent>().result)
        Captcha.validateToken = "tok"
        home.presenter.requestYiDunVerify()
        idleUntil { events.got.filterIsInstance<YiDunResultEvent>().size == 2 }
        assertTrue(events.last<YiDunResultEvent>().result)
        assertEquals("tok", home.requests("walk/yidun/verify")[0].params["validate"])
        Captcha.validateToken = null
        // The login request sends the stored uid along with ac and device_id.
        home.presenter.reportLog("ac1", "dev1")
        idleUntil { events.got.any { it is LoginResultEvent } }
        assertTrue(events.last<LoginResultEvent>().result)
        assertEquals(mapOf("uid" to "u7", "ac" to "ac1", "device_id" to "dev1"), home.requests("walk/login")[0].params)
        // A withdraw detail request with an empty start date sends nothing, so only the second
        // call reaches the backend.
        home.presenter.requestWithdrawDetail("", "2024-01-02")
        home.presenter.requestWithdrawDetail("2024-01-01", "2024-01-02")
        idleUntil { events.got.any { it is WithdrawResultEvent } }
        assertEquals("2.5", events.last<WithdrawResultEvent>().getWithdrawResult()!!.money)
        assertEquals(1, home.requests("walk/withdraw/detail").size)
        // After the session is cleared, the login sends an empty uid, and the failure msg arrives
        // on the LoginResultEvent.
        UserSessionManager.getInstance().clearUserSession() // signed out while the home stays
        val refusing = startBackend(mapOf("walk/login" to """{"code":401,"msg":"登录失败"}"""))
        home.presenter.reportLog("ac2", null)
        idleUntil { events.got.filterIsInstance<LoginResultEvent>().size == 2 }
        assertEquals("登录失败", events.last<LoginResultEvent>().getMsg())
        assertEquals("", refusing.requests.single().params["uid"])
    }

    @Test
    fun eachReplyGoesToItsOwnCodeAndNoneAfterTheActivityIsGone() {
        val home = StepHome(mapOf("walk/home" to HOME))
        home.waitFor("6000步")
        val none = object : ModelCallback<Any> {
            override fun onModelResult(data: Any?, model: Int) {}
            override fun onModelError(msg: String?, model: Int) {}
        }
        // The flow count starts at 4; a flow reward toasts its gold and resets the count to 0.
        KeyValueStore.putLong("KEY_FLOW_COUNT", 4)
        home.presenter.onModelResult(FlowRewardBean().apply { gold = 3 }, RewardModel(none).请求流量奖励())
        assertEquals("+3金币", ShadowToast.getTextOfLatestToast())
        assertEquals(0L, KeyValueStore.getLong("KEY_FLOW_COUNT", -1))
        // A result coded as FlowModel's request opens the red envelope screen.
        home.presenter.onModelResult(BaiYuanListBean(), FlowModel(none).请求流量奖励())
        assertEquals(CashRedEnvelopeActivity::class.java.name, started!!.component!!.className)
        val events = Events()
        // After the activity finishes, a step result leaves the list at 13 rows, yet a YiDun error
        // still posts a failed event.
        home.activity.finish()
        val header = NewHomeMainUserInfo().apply { data = NewHomeMainUserInfo.NewHomeMainUserInfoDataBean() }
        home.presenter.onModelResult(listOf(header), NewHomeStepModel(none).请求步数())
        assertEquals(13, home.list.adapter!!.itemCount)
        home.presenter.onModelError("x", YiDunModel(none).verifyRequestCode)
        assertFalse(events.last<YiDunResultEvent>().result)
    }
}
