/*
 * Exercises the tool view models directly, without screens. Each call either sends a request
 * answered by startBackend's path-keyed replies or reads SoundRepository, and the tests wait on
 * the view models' LiveData before checking it. The checks cover the fields that reach LiveData,
 * the request parameters that go out, that a failed search keeps the earlier list, and how the
 * store and cancel-store calls of four view models let one request through and flip the store
 * flag.
 */
package com.garrilix.nmcd

import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2
import com.garrilix.idleUntil
import com.garrilix.nmcd.utils.SoundRepository
import com.garrilix.nmcd.viewmodel.LogOutViewModel
import com.garrilix.nmcd.viewmodel.SearchSoundViewModel
import com.garrilix.nmcd.viewmodel.ToolMainBannerDetailViewModel
import com.garrilix.nmcd.viewmodel.ToolMainViewModel
import com.garrilix.nmcd.viewmodel.ToolMusicPlayViewModel
import com.garrilix.nmcd.viewmodel.ToolMusicUserDetailViewModel
import com.garrilix.nmcd.viewmodel.ToolSearchSoundResultViewModel
import com.garrilix.startBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.concurrent.thread
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.KeyValueStore

@RunWith(RobolectricTestRunner::class)
class ToolViewModelsTest {
    /**
     * A one-item reply with retcode "0000"; the failure replies are made from it by replacing that
     * code.
     */
    private val sounds = """{"code":200,"msg":"ok","result":{"data":{"retcode":"0000","data":[{"id":"7","title":"雨声","audiourl":"u7"}]}}}"""

    @Test
    fun listsComeFromTheBackend() {
        val backend = startBackend(mapOf(
            "sound/main" to """{"code":200,"result":{"jingxuan":[{"text":"怀旧老歌","tap":"经典","img":""}]}}""",
            "sound/hotList" to """{"code":200,"result":{"data":{"data":["雨声","海浪"]}}}""",
            "sound/types" to sounds, "sound/favorites" to sounds, "user/clear" to """{"code":200,"result":{}}"""))
        // The city name stored here is what ToolMainViewModel exposes as cityName.
        KeyValueStore.putString("SELECT_CITY_NAME_DETAIL", "广东省深圳市南山区")
        val main = ToolMainViewModel().apply { requestMainMusic() }
        val search = SearchSoundViewModel().apply { requestSoundHotList() }
        val banner = ToolMainBannerDetailViewModel().apply { requestSoundTypeList("12", "20") }
        val user = ToolMusicUserDetailViewModel().apply { loadMyFavoriteSoundList() }
        val logOut = LogOutViewModel().apply { requestClearUser() }
        // All five requests are in flight together, and the wait ends only once every LiveData has
        // a value.
        idleUntil {
            main.mainMusic.value != null && search.hotSoundList.value != null && banner.soundTypeList.value != null &&
                user.soundList.value != null && logOut.clearUserResult.value != null
        }
        assertEquals("广东省深圳市南山区", main.cityName.value)
        assertEquals("怀旧老歌", main.mainMusic.value!!.jingxuan!![0].text)
        assertEquals(listOf("雨声", "海浪"), search.hotSoundList.value)
        assertEquals("雨声", banner.soundTypeList.value!![0].title)
        assertEquals("u7", user.soundList.value!![0].audiourl)
        // requestSoundTypeList("12", "20") sends id 12 and ps 20 with page "0", which is not among
        // its arguments.
        assertEquals(mapOf("id" to "12", "page" to "0", "ps" to "20"), backend.requests.first { it.path == "sound/types" }.params)
        backend.stop()
    }

    @Test
    fun searchGivesTheListOnlyForRetcode0000() {
        var backend = startBackend(mapOf("sound/search" to sounds))
        val vm = ToolSearchSoundResultViewModel()
        vm.searchSounds("雨")
        idleUntil { vm.soundList.value != null }
        assertEquals(mapOf("word" to "雨"), backend.requests[0].params)
        backend.stop()
        // The failure reply also renames the sound, so a failed search that overwrote the list
        // would show "雷声" instead of "雨声".
        backend = startBackend(mapOf("sound/search" to sounds.replace("0000", "1001").replace("雨声", "雷声")))
        vm.searchSounds("雷")
        idleUntil { vm.searchFailed.value == true }
        assertEquals("雨声", vm.soundList.value!![0].title)
        backend.stop()
    }

    @Test
    fun storeRunsOneRequestAtATimeAndFlagsOnlyOnSuccess() {
        val backend = startBackend(mapOf("sound/store" to """{"code":200,"result":null}""", "sound/cancelStore" to """{"code":500,"msg":"取消失败"}"""))
        // Each entry pairs a view model's store and cancel functions with the LiveData flag they
        // set, so all four go through the same checks.
        val viewModels = listOf(
            ToolMainBannerDetailViewModel().run { Triple(::storeMusic, ::cancelStoreMusic, storeState) },
            ToolMusicPlayViewModel().run { Triple(::storeMusic, ::cancelStoreMusic, favoriteState) },
            ToolMusicUserDetailViewModel().run { Triple(::storeMusic, ::cancelStoreMusic, storeState) },
            ToolSearchSoundResultViewModel().run { Triple(::storeMusic, ::cancelStoreMusic, storeState) })
        for ((store, cancel, state) in viewModels) {
            val bean = Data_2().apply { id = "7"; audiourl = "u7" }
            // Requests and toasts are cleared for each view model, so the counts below see only
            // its own calls.
            backend.requests.clear()
            ShadowToast.reset()
            // Called off the main thread, so no reply can come back between the three calls.
            thread { store(bean); store(bean); cancel(bean) }.join()
            // Of the two stores and one cancel, only the first store reaches the server: one
            // request with type "3", whose json holds the audio url, and the bean marked "1".
            idleUntil { state.value == true }
            assertEquals("1", bean.is_store())
            assertEquals("3", backend.requests.single().params["type"])
            assertTrue(backend.requests[0].params["json"]!!.contains("\"u7\""))

            cancel(bean) // the server refuses it
            idleUntil { ShadowToast.showedToast("取消失败") }
            // A refused cancel leaves the bean marked "1" and the flag true.
            assertEquals("1", bean.is_store())
            assertEquals(true, state.value)
            // This cancel is the third request and sends only id and type.
            cancel(bean)
            idleUntil { backend.requests.size == 3 }
            assertEquals(mapOf("id" to "7", "type" to "3"), backend.requests[2].params)
            // Two toasts are counted since the reset above.
            idleUntil { ShadowToast.shownToastCount() == 2 }
        }
        backend.stop()
    }

    @Test
    fun downloadAndHistoryListsComeFromTheSoundStore() {
        // One sound is saved as a type 1 download and the other as a type 3 history entry.
        val downloaded = sound("海浪")
        val played = sound("雨声")
        runBlocking {
            SoundRepository.saveType1Sound(downloaded)
            SoundRepository.saveType3Sound(played)
        }
        val vm = ToolMusicUserDetailViewModel()
        vm.loadDownloadList()
        idleUntil { vm.soundList.value?.any { it.audiourl == downloaded.audiourl } == true }
        vm.loadHistoryList()
        idleUntil { vm.soundList.value?.any { it.audiourl == played.audiourl } == true }
        // Loading history replaces the list, so the downloaded sound must no longer be in it.
        assertTrue(vm.soundList.value!!.none { it.audiourl == downloaded.audiourl })
    }
}
