package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.common.bean.RequestFailModel
import com.netease.nis.quicklogin.QuickLogin
import kotlinx.coroutines.InternalCoroutinesApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class UnnamedTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun keyValueStoreReadsBackWhatItStored() {
        KeyValueStore.putString("name", "walker")
        KeyValueStore.putInt("steps", 8000)
        KeyValueStore.putBoolean("vip", true)
        KeyValueStore.putLong("time", 1234567890123L)
        KeyValueStore.putStringSet("tags", setOf("a", "b"))
        assertEquals("walker", KeyValueStore.getString("name"))
        assertEquals("", KeyValueStore.getString("missing"))
        assertEquals(8000, KeyValueStore.getInt("steps"))
        assertTrue(KeyValueStore.getBoolean("vip"))
        assertEquals(1234567890123L, KeyValueStore.getLong("time", 0))
        assertEquals(setOf("a", "b"), KeyValueStore.getStringSet("tags"))
    }

    @Test
    fun callbackAdapterShowsErrorsButWaitingAndHandsFailureOn() {
        var data: String? = null
        val failures = mutableListOf<RequestFailModel>()
        val adapter = CallbackAdapter<String>({ data = it }, { failures.add(it) })
        adapter.onSuccess("ok", 200, null)
        assertEquals("ok", data)

        adapter.onFailed(true, 500, "服务器错误")
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        adapter.onFailed(false, 201, "等待处理")
        assertNull(ShadowToast.getLatestToast())
        assertEquals(listOf(RequestFailModel(true, 500, "服务器错误"), RequestFailModel(false, 201, "等待处理")), failures)
    }

    @Test
    fun oneClickLoginWithoutPrefetchedNumberFails() {
        QuickLogin.prefetchedNumber = null
        val manager = OneClickLoginManager.getInstance()
        manager.init(Robolectric.buildActivity(android.app.Activity::class.java).setup().get()) {}
        var result: Pair<String, String>? = null
        manager.onePassLogin { token, accessCode -> result = token to accessCode }
        assertEquals("" to "", result)
    }

    @Test
    fun dimensionsAndHeight() {
        app.resources.displayMetrics.density = 2.75f
        assertEquals(28, dp2px(10f))
        assertEquals(28, DimenAdapter.dp(10))
        val view = View(app).apply { layoutParams = FrameLayout.LayoutParams(10, 10) }
        ViewUtils.setHeight(view, 120)
        assertEquals(120, view.layoutParams.height)
    }

    @OptIn(InternalCoroutinesApi::class)
    @Test
    fun coroutineStartFailuresReachTheCompletion() {
        val results = mutableListOf<Result<Any?>>()
        val completion = Continuation<Any?>(EmptyCoroutineContext) { results.add(it) }
        startCoroutineCatching({ error("boom") }, completion)
        startCoroutineWithReceiver({ this.length }, "four", completion)
        assertEquals("boom", results[0].exceptionOrNull()!!.message)
        assertEquals(4, results[1].getOrNull())
    }

    @Test
    fun answerSignInLayer() {
        val layer = AnswerSignInLayer()
        val view = layer.getView(LayoutInflater.from(app))
        assertEquals(app.getString(R.string.answer_sign_in_tip), (view as TextView).text.toString())
        assertEquals(listOf(4, 48, -30, -15), listOf(layer.getAnchor(), layer.getFitPosition(), layer.getXOffset(), layer.getYOffset()))
    }
}
