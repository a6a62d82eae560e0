package com.garrilix.walk.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.backend.BackendServer
import com.garrilix.idleUntil
import com.garrilix.startBackend
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.KeyValueStore
import java.time.Duration

fun ok(result: String) = """{"code":200,"msg":"ok","result":$result}"""

/** A home of every row kind: a task counting down from 3, a video from 3, the red packet from 3. */
val HOME = ok(
    """[{"type":"user_info","data":{"step":6000,"gold":120,"yundong_red_time":3,"sign_tips":true}},
    {"type":"category_title","title":"每日任务"},{"type":"task","title":"成语闯关","countdown":3,"url":"http://x/chengyu","need_num":5},
    {"type":"task","title":"散步","url":"http://x/walk"},{"type":"video","title":"看视频","data":{"remain_time":3}},
    {"type":"atm","title":"ATM提现"},{"type":"divider"},{"type":"single_image","title":"单图"},{"type":"single_task","title":"单任务"},
    {"type":"double_task","title":"双任务"},{"type":"lottery","title":"抽奖"},{"type":"image","title":"图片任务"},
    {"type":"tool_image","title":"工具"},{"type":"unknown","title":"不认识"}]"""
)

/** The step home tab of HomeActivity on the backend stand-in with [replies]; the home guide already shown unless [guide]. */
class StepHome(replies: Map<String, String>, guide: Boolean = false) {
    val backend: BackendServer = startBackend(replies)
    private val controller = Robolectric.buildActivity(HomeActivity::class.java)
    val activity: HomeActivity = controller.get()

    init {
        KeyValueStore.putBoolean("KEY_HOME_GUIDE_SHOWN", !guide)
        controller.setup()
        open += this
    }

    companion object {
        private val open = mutableListOf<StepHome>()

        /** Ends the homes of a test, so that their pages stop taking events. */
        fun closeAll() {
            open.forEach { it.controller.destroy(); it.backend.stop() }
            open.clear()
        }
    }

    val fragment get() = activity.supportFragmentManager.findFragmentByTag("tab0") as NewHomeStepFragment
    val presenter get() = fragment.presenter
    val list: RecyclerView get() = activity.findViewById(R.id.recycler_view)

    fun requests(path: String) = backend.requests.filter { it.path == path }

    /** Runs the main looper until [text] shows on the screen. */
    fun waitFor(text: String) = idleUntil { advance(20); texts().any { text in it } }

    fun texts() = texts(activity.window.decorView)
}

/** The texts shown in [view]. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Records the events posted on the EventBus while registered. */
class Events {
    val got = mutableListOf<Any>()

    init {
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onEvent(event: Any) {
        got += event
    }

    inline fun <reified T> last(): T = got.filterIsInstance<T>().last()
}
