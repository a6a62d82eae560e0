package com.garrilix.nmcd

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.nmcd.player.music.ExoMusicPlayer
import com.garrilix.nmcd.player.music.MusicPlayerManager
import com.garrilix.nmcd.player.video.ExoVideoPlayer
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

const val SOUNDS = """{"code":200,"result":{"data":{"retcode":"0000","data":[
    {"id":"1","title":"雨声","singer":"自然","audiourl":"u1","listencount":"0"},
    {"id":"2","title":"海浪","singer":"自然","audiourl":"u2","listencount":"0"}]}}}"""

/** Opens [fragment] the way the app does, and returns its screen. */
fun show(fragment: Fragment): AppCompatActivity {
    BaseReplaceFragmentActivity.start(fragment, null)
    return nextScreen()!!
}

/** Starts the screen the app asked for last, or null when it asked for none. */
@Suppress("UNCHECKED_CAST")
fun nextScreen(): AppCompatActivity? {
    ShadowLooper.idleMainLooper()
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
    val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
    val controller = Robolectric.buildActivity(type, intent).setup()
    return controller.get().also { controllers[it] = controller; it.layOut() }
}

private val controllers = java.util.WeakHashMap<AppCompatActivity, ActivityController<*>>()

/** The controller of a screen that [nextScreen] started, to take it through its lifecycle. */
fun controllerOf(screen: AppCompatActivity): ActivityController<*> = controllers[screen]!!

/** The fragment name of the screen the app asked for last. */
fun nextFragmentName(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.getStringExtra("fragment")

fun AppCompatActivity.layOut() {
    ShadowLooper.idleMainLooper()
    val root = window.decorView
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
}

/** The texts this view shows, in order. */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

fun AppCompatActivity.texts() = window.decorView.texts()

/** The visible view showing [text]. */
fun View.withText(text: String): View {
    val found = ArrayList<View>()
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    return found.first { it.isShown }
}

/** Clicks the view showing [text], or the clickable view holding it. */
fun AppCompatActivity.click(text: String) {
    var view = window.decorView.withText(text)
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
    layOut()
}

fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

/** The views of this view's tree, this one first. */
fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

inline fun <reified T : View> View.find(): T = all().filterIsInstance<T>().first()

/** Lets the clock run until [done] holds, for players and timers. */
fun runUntil(done: () -> Boolean) {
    repeat(1500) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(10)
    }
    org.junit.Assert.fail("timed out")
}

/** Drops the music player's ExoPlayer, made on this test's application, so that the next test makes its own. */
fun releaseMusicPlayer() {
    val music = MusicPlayerManager.getMusicPlayer()
    music.pause()
    for (name in listOf("player", "currentMusic")) {
        val field = ExoMusicPlayer::class.java.getDeclaredField(name).apply { isAccessible = true }
        (field.get(music) as? ExoVideoPlayer)?.release()
        field.set(music, null)
    }
}
