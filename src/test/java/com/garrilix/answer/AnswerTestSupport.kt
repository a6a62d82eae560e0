package com.garrilix.answer

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.garrilix.backend.BackendServer
import com.garrilix.common.utils.ClickUtils
import com.garrilix.idleUntil
import com.garrilix.startBackend
import com.garrilix.walk.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.a.b
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A successful server reply carrying [result]. */
fun ok(result: String) = """{"code":200,"msg":"ok","result":$result}"""

/** The backend stand-in on the quiz's paths ("answer/" + key). */
fun quizBackend(vararg replies: Pair<String, String>): BackendServer = startBackend(replies.associate { ("answer/" + it.first) to it.second })

/** Lets posted work, bindings and the click throttle's window pass. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** Clicks [view] once the bindings have run. */
fun tap(view: View) {
    settle()
    ClickUtils.setup()
    view.performClick()
    settle()
}

/** Runs the main looper until [done] holds, then lets bindings run. */
fun waitFor(done: () -> Boolean) {
    idleUntil(done)
    settle()
}

/** The parameters of the last request on [prefix] + [path], once it has come. */
fun BackendServer.request(path: String, prefix: String = "answer/"): Map<String, String> {
    idleUntil { requests.any { it.path == prefix + path } }
    return requests.last { it.path == prefix + path }.params
}

/** The content of the popup shown last. */
fun latestPopup(): View = (ShadowDialog.getLatestDialog() as Dialog).window!!.decorView

fun View.text(id: Int): String = (findViewById<android.widget.TextView>(id)).text.toString()

private val screens = mutableListOf<ActivityController<*>>()

/** Starts a screen the test closes again with [closeScreens]. */
fun <T : Activity> start(screen: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(screen, intent).setup().also { screens.add(it) }.get()

/** Destroys the screens a test started, so their event subscribers leave the shared EventBus. */
fun closeScreens() {
    screens.forEach { runCatching { it.pause().stop().destroy() } }
    screens.clear()
}

/** Plays the WeChat app: answers the SendAuth request sent to it last with [code], as WeChat's SDK reads it in WXEntryActivity. */
fun wechatAnswers(code: String) {
    val request = SendAuth.Req(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.extras)
    val reply = Bundle().also { SendAuth.Resp().apply { this.code = code; state = request.state }.toBundle(it) }
    start(WXEntryActivity::class.java, Intent().putExtras(reply).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        .putExtra("_mmessage_appPackage", "com.tencent.mm").putExtra("_mmessage_checksum", b.a(null, 0, "com.tencent.mm")))
}

/** Fills the security dialog shown last with a phone and its code, and submits them. */
fun submitPhone() {
    val popup = latestPopup()
    popup.findViewById<EditText>(R.id.etPhone).setText("13800138000")
    popup.findViewById<EditText>(R.id.etCode).setText("1234")
    tap((popup.findViewById<View>(R.id.etPhone).parent as ViewGroup).let { it.getChildAt(it.childCount - 1) })
}
