/*
 * Drives the sound tool screens and the settings tab of HomeActivity under Robolectric, with
 * replies keyed by request path from startBackend. Each test builds its screen and works it
 * through clicks, editor actions and dialog confirm buttons. It then checks the visible texts, the
 * requests the backend recorded, and the values left in KeyValueStore or UserSessionManager. A
 * test can stop one backend and start another with a different reply for the same path, which
 * switches a screen between the empty, failed and loaded states without rebuilding it.
 */
package com.garrilix.nmcd

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.labels.LabelsView
import com.garrilix.common.webview.LoadingWebView
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.idleUntil
import com.garrilix.nmcd.ui.fragment.LogOutFragment
import com.garrilix.nmcd.ui.fragment.ToolAboutUsFragment
import com.garrilix.nmcd.ui.fragment.ToolSearchSoundFragment
import com.garrilix.nmcd.ui.fragment.ToolUserFragment
import com.garrilix.nmcd.utils.SoundRepository
import com.garrilix.startBackend
import com.garrilix.walk.home.activity.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.KeyValueStore
import unnamed.UserSessionManager

@RunWith(RobolectricTestRunner::class)
class ToolPagesTest {
    /**
     * The Robolectric application, read for bundled assets, the package name and the activities it
     * was asked to start.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun searchShowsHotWordsThenResultsKeepsHistoryAndDeletesIt() {
        // The hot-list reply carries three words, so an adapter count of 3 in the wait below means
        // the list has been filled from this reply.
        val backend = startBackend(mapOf(
            "sound/hotList" to """{"code":200,"result":{"data":{"data":["雨声","海浪","鸟鸣"]}}}""", "sound/search" to SOUNDS))
        // History is reset to an empty JSON array so that the labels view starts hidden, which the
        // first assertion relies on.
        KeyValueStore.putString(ToolSearchSoundFragment.KEY_HISTORY, "[]")
        val screen = show(ToolSearchSoundFragment())
        val hot = screen.findViewById<RecyclerView>(R.id.rvSoundHot)
        idleUntil { screen.layOut(); hot.adapter!!.itemCount == 3 }
        assertFalse(screen.findViewById<View>(R.id.labelsView).isShown)

        // Row 1 is the second hot word, so the search request and the edit field must both carry
        // "海浪", not the first word.
        hot.row(1).performClick()
        // layOut runs inside the condition so that each round checks up-to-date visibility of the
        // results and the hot list.
        idleUntil { screen.layOut(); screen.texts().contains("雨声") && !hot.isShown }
        // single also fails if more than one search request went out, so a click that searched
        // twice would break this check.
        assertEquals(mapOf("word" to "海浪"), backend.requests.single { it.path == "sound/search" }.params)
        assertEquals("海浪", screen.window.decorView.find<EditText>().text.toString())

        // Tapping the edit field brings the history labels back, with the searched word as their
        // only entry.
        screen.window.decorView.find<EditText>().performClick()
        screen.layOut()
        assertEquals(listOf("海浪"), screen.findViewById<LabelsView>(R.id.labelsView).texts())
        // Clearing history only takes effect after tvConfirm in the dialog is pressed, and the
        // labels view is hidden afterwards.
        screen.click("清空历史")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        screen.layOut()
        assertFalse(screen.findViewById<View>(R.id.labelsView).isShown)
        backend.stop()
    }

    @Test
    fun searchResultsShowEmptyAndRetryStates() {
        // The reply has retcode "0000" and an empty list, which the screen shows as the tvEmpty
        // state.
        var backend = startBackend(mapOf("sound/search" to """{"code":200,"result":{"data":{"retcode":"0000","data":[]}}}"""))
        val screen = show(ToolSearchSoundFragment())
        val edit = screen.window.decorView.find<EditText>()
        edit.setText("雷")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { screen.findViewById<View>(R.id.tvEmpty).isShown }
        backend.stop()
        // The same path now answers with retcode "1001" and the screen shows tvRetry; the text "雷"
        // stays in the field and is sent again.
        backend = startBackend(mapOf("sound/search" to SOUNDS.replace("0000", "1001")))
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { screen.findViewById<View>(R.id.tvRetry).isShown }
        backend.stop()
        // The third backend returns the full list, so clicking the retry text loads results into
        // the same screen.
        backend = startBackend(mapOf("sound/search" to SOUNDS))
        screen.click("搜索失败，点击重试")
        idleUntil { screen.layOut(); "海浪" in screen.texts() }
        backend.stop()
    }

    @Test
    fun settingsTabLeadsToItsPagesAndSignsOut() {
        // A uid is stored before HomeActivity is set up; after signing out it must read as "".
        KeyValueStore.putString("KEY_USER_UID", "42")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<LinearLayout>(R.id.home_tab_bar).withText("设置").performClick()
        home.layOut()
        val rows = home.findViewById<RecyclerView>(R.id.rvUser)
        assertEquals(listOf("个人中心", "关于我们", "注销账号"), rows.texts())
        // Rows are clicked in list order, and each must open the fragment class at the same index,
        // as reported by nextFragmentName.
        listOf(ToolUserFragment::class, ToolAboutUsFragment::class, LogOutFragment::class).forEachIndexed { i, page ->
            rows.row(i).performClick()
            assertEquals(page.java.name, nextFragmentName())
        }
        // Signing out empties the session uid, and the page then shows "未登录".
        home.click("退出登录")
        assertEquals("", UserSessionManager.getInstance().uid)
        assertTrue("未登录" in home.texts())
    }

    @Test
    fun userCentreListsDownloadsAndEditsTheName() {
        // One sound is saved as a download before the fragment is shown, so its title must appear
        // on the user page.
        runBlocking { SoundRepository.saveType1Sound(sound("下载的歌")) }
        val user = show(ToolUserFragment())
        idleUntil { user.layOut(); "下载的歌" in user.texts() }
        // The count is read back from the repository, so the expected "播放全部(n)" label follows
        // whatever it holds, not only the sound saved here.
        val downloads = runBlocking { SoundRepository.getType1Sounds() }.size
        assertTrue(user.texts().containsAll(listOf("下载", "历史", "喜欢", "播放全部($downloads)")))
        user.click("编辑资料")
        // Each nextScreen call takes the activity that the previous click started; the nickname is
        // edited two screens deep.
        val info = nextScreen()!!
        info.click("昵称")
        val name = nextScreen()!!
        // The done action on the name field saves the name and finishes the name screen in one
        // step.
        name.window.decorView.find<EditText>().apply { setText("小明") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(name.isFinishing)
        // The user page shows the new name only after its activity is paused and resumed.
        controllerOf(user).pause().resume()
        user.layOut()
        assertTrue("小明" in user.texts())
    }

    @Test
    fun aboutUsShowsTheAppAndOpensItsPages() {
        val screen = show(ToolAboutUsFragment())
        assertTrue(screen.texts().containsAll(listOf("关于我们", "柠檬充电", "v1.0.0")))
        // Each title opens a WebViewActivity on a bundled asset page, and that asset must itself
        // contain the title.
        for ((title, page) in listOf("第三方SDK列表" to "sdk.html", "应用权限说明" to "permission.html")) {
            screen.click(title)
            val web = nextScreen() as WebViewActivity
            assertEquals("file:///android_asset/$page", shadowOf(web.webView).lastLoadedUrl)
            assertTrue(title in web.texts() && title in app.assets.open(page).reader().readText())
        }

        // Withdrawing consent asks for confirmation, then starts the system app-details settings
        // screen for this package.
        screen.click("撤回隐私授权")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    @Test
    fun accountDeletionNeedsTheTermsThenClearsTheUserAndTheAppData() {
        val backend = startBackend(mapOf("user/clear" to """{"code":200,"result":{}}"""))
        KeyValueStore.putString("KEY_USER_UID", "42")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<LinearLayout>(R.id.home_tab_bar).withText("设置").performClick()
        home.layOut()
        // Row 2 is the third settings row, "注销账号", which opens the deletion page holding the
        // logout.html terms.
        home.findViewById<RecyclerView>(R.id.rvUser).row(2).performClick()
        val screen = nextScreen()!!
        val web = screen.findViewById<LoadingWebView>(R.id.webView)
        assertEquals("file:///android_asset/logout.html", shadowOf(web).lastLoadedUrl)
        assertTrue("注销须知" in app.assets.open("logout.html").reader().readText())
        // The button stays disabled after the terms are only ticked; it turns on once
        // onPageFinished is called on the web view's client.
        val delete = screen.window.decorView.withText("确认注销")
        assertFalse(delete.isEnabled)
        screen.click("我已阅读并同意《注销须知》")
        assertFalse(delete.isEnabled)
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        screen.layOut()
        assertTrue(delete.isEnabled)

        // Deleting goes through two dialogs: a confirm dialog, then, once user/clear has been
        // requested, a result titled "注销成功". Confirming the result dialog clears the uid and the
        // stored "注销" value.
        delete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        idleUntil { backend.requests.isNotEmpty() && ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.tv_title)?.text == "注销成功" }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("", UserSessionManager.getInstance().uid)
        assertEquals("", KeyValueStore.getString("注销"))
        backend.stop()
    }
}
