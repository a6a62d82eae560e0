package com.garrilix.answer

import androidx.lifecycle.LiveData
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfigHolder

@RunWith(RobolectricTestRunner::class)
class AnswerHomeViewModelTest {

    /**
     * JUnit builds a new test instance for each test method, so every test starts with a fresh
     * view model.
     */
    private val vm = AnswerHomeViewModel()

    /**
     * Records every status the LiveData emits, in order, so a test can check the whole LOADING,
     * SUCCESS and ERROR sequence, not just the final value. observeForever needs no lifecycle
     * owner.
     */
    private fun <T> statuses(data: LiveData<ApiResponse<T>>) = mutableListOf<Status>().also { list -> data.observeForever { list.add(it.status) } }

    @Test
    fun eachRequestSendsItsParametersAndFillsItsLiveData() {
        // The ten requests whose content is not checked get an empty result object. The six others
        // get exactly the fields their assertions read.
        val backend = quizBackend(*listOf("bindAlipay", "wechatAuth", "takeLives", "home", "rollingList", "applyWithdraw", "rank", "bindMobile",
            "sendVerifyCode", "signIn").map { it to ok("{}") }.toTypedArray(),
            "signupActivity" to ok("""{"bm_is_success":"1"}"""), "alipayAuth" to ok("""{"auth_info":"signed"}"""),
            "gameTaskList" to ok("""{"taskList":[{"id":"5","type":2,"status":1}]}"""), "gameTaskRed" to ok("""{"red":"0.5"}"""),
            "result" to ok("""{"cg_num":4}"""), "signInList" to ok("""{"daily_gold":[{"day":1}]}"""))
        vm.bindAlipay("U", "O", "A")
        vm.requestWechatAuth("走走", "OID", "广东", "h", "广州", "女", "UID")
        vm.requestSignupActivity()
        vm.requestAlipayAuth()
        vm.requestTakeLives()
        vm.requestAnswerHome()
        vm.requestGameTaskList("2")
        vm.requestGameTaskRed("5")
        vm.requestAnswerRollingList()
        vm.requestApplyWithdraw("13800138000", "1")
        vm.requestRank("3")
        vm.requestBindMobile("13800138000", "1234")
        vm.requestAnswerResult()
        vm.requestSendVerifyCode("13800138000")
        vm.requestAnswerSignIn("2", "5")
        vm.requestAnswerSignInList()
        // homeResult, gameTaskList and rankResult carry a status and may first hold a non-final
        // one, so they are waited on until they reach SUCCESS.
        waitFor {
            listOf(vm.answerSignIn, vm.sendCode, vm.signupStatus, vm.alipayAuthSuccess, vm.wechatAuthSuccess, vm.applyWithdrawSuccess, vm.bindMobileSuccess,
                vm.alipayAuth, vm.gameTaskRed, vm.qyResult, vm.takeLives, vm.rollingResult, vm.signInResult).all { it.value != null } &&
                listOf(vm.homeResult, vm.gameTaskList, vm.rankResult).all { it.value?.status == Status.SUCCESS }
        }
        // Only requests that carry parameters are compared, keyed by path without the answer/
        // prefix. For example, requestRank("3") must arrive as type=3 on answer/rank, and
        // requestAnswerSignIn("2", "5") must arrive as type=2 and day=5 on answer/signIn.
        assertEquals(mapOf("bindAlipay" to mapOf("user_id" to "U", "alipay_open_id" to "O", "auth_code" to "A"),
            "wechatAuth" to mapOf("nickName" to "走走", "openid" to "OID", "province" to "广东", "avatarUrl" to "h", "city" to "广州", "gender" to "女", "unionid" to "UID"),
            "gameTaskList" to mapOf("is_new" to "2"), "gameTaskRed" to mapOf("task_id" to "5"), "applyWithdraw" to mapOf("phone" to "13800138000", "pay_type" to "1"),
            "rank" to mapOf("type" to "3"), "bindMobile" to mapOf("phone" to "13800138000", "yzm" to "1234"), "sendVerifyCode" to mapOf("phone" to "13800138000"),
            "signIn" to mapOf("type" to "2", "day" to "5")),
            backend.requests.filter { it.params.isNotEmpty() }.associate { it.path.removePrefix("answer/") to it.params })
        assertEquals(listOf(true, true, true, true), listOf(vm.alipayAuthSuccess, vm.wechatAuthSuccess, vm.applyWithdrawSuccess, vm.bindMobileSuccess).map { it.value })
        assertEquals(listOf(Status.SUCCESS, Status.SUCCESS, Status.SUCCESS), listOf(vm.homeResult, vm.gameTaskList, vm.rankResult).map { it.value!!.status })
        // Each value comes from the replies set up above: auth_info "signed", red "0.5", cg_num 4
        // and a single daily_gold entry.
        assertEquals(listOf("signed", "0.5", 4, 1), listOf(vm.alipayAuth.value!!.auth_info, vm.gameTaskRed.value!!.red, vm.qyResult.value!!.cg_num, vm.answerSignIn.value!!.daily_gold!!.size))
        listOf(vm.takeLives, vm.rollingResult, vm.signInResult).forEach { assertNotNull(it.value) }
        assertEquals("1", vm.signupStatus.value)
        // The test expects a successful signup (bm_is_success "1") to also set bmCgStatus to 2 in
        // the shared AppConfigHolder and to show a toast.
        assertEquals(2, AppConfigHolder.appConfig!!.userData!!.bmCgStatus)
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun homeAndRankKeepTheirLastDataOnErrorAndLoadOnlyWhileEmpty() {
        // The recorders are attached before any request so that the first LOADING is captured.
        val home = statuses(vm.homeResult)
        val rank = statuses(vm.rankResult)
        // This server has only a signupActivity reply, so home and rank fail. The refusal's status
        // "0" must still reach signupStatus, and its msg must show as a toast.
        val refused = quizBackend("signupActivity" to ok("""{"bm_is_success":"0","msg":"名额已满"}"""))
        vm.requestAnswerHome()
        vm.requestRank("1")
        vm.requestSignupActivity()
        waitFor { home.size == 2 && rank.size == 2 && vm.signupStatus.value != null }
        assertEquals("0", vm.signupStatus.value)
        assertTrue(ShadowToast.showedToast("名额已满"))
        refused.stop()
        val backend = quizBackend("home" to ok("{}"), "rank" to ok("{}"))
        vm.requestAnswerHome()
        vm.requestRank("1")
        // Four statuses each by now: LOADING and ERROR from the first round, then LOADING and
        // SUCCESS.
        waitFor { home.size == 4 && rank.size == 4 }
        val shown = vm.homeResult.value
        backend.stop()
        // With the server stopped, both calls fail again, yet the lists are expected to stay at
        // four entries. A view model already holding data must emit neither LOADING nor ERROR and
        // must keep the same object. The toast count is the only sign that this round has
        // finished.
        vm.requestAnswerHome()
        vm.requestRank("1")
        waitFor { ShadowToast.shownToastCount() >= 5 }
        val expected = listOf(Status.LOADING, Status.ERROR, Status.LOADING, Status.SUCCESS)
        assertEquals(expected, home)
        assertEquals(expected, rank)
        assertSame(shown, vm.homeResult.value)
    }

    @Test
    fun gameTaskListReportsEmptyListsAndFallsBackToTheTabCache() {
        // An empty taskList must report EMPTY rather than SUCCESS.
        val backend = quizBackend("gameTaskList" to ok("""{"taskList":[]}"""))
        vm.requestGameTaskList("1")
        waitFor { vm.gameTaskList.value?.status == Status.EMPTY }
        backend.stop()
        // With the server gone, the failed request for tab "1" falls back to taskItemsCache[1] and
        // must report SUCCESS with that very list.
        val cached = mutableListOf(GameTaskBean.Result.TaskItemBean())
        vm.taskItemsCache[1] = cached
        vm.requestGameTaskList("1")
        waitFor { vm.gameTaskList.value?.status == Status.SUCCESS }
        assertSame(cached, vm.gameTaskList.value!!.data!!.taskList)
        // Tab "2" has no cache entry, so its failure surfaces as ERROR.
        vm.requestGameTaskList("2")
        waitFor { vm.gameTaskList.value?.status == Status.ERROR }
    }
}
