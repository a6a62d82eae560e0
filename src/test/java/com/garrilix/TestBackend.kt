package com.garrilix

import android.os.Looper
import com.garrilix.backend.BackendServer
import com.garrilix.common.network.HttpRequests
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/** The backend stand-in on a data folder the test writes: API path to reply. */
fun startBackend(replies: Map<String, String>): BackendServer {
    val dir = Files.createTempDirectory("backend").toFile()
    replies.forEach { (path, json) -> File(dir, "$path.json").apply { parentFile.mkdirs() }.writeText(json) }
    return BackendServer(dir).start().also { System.setProperty(HttpRequests.SERVER_URL_PROPERTY, it.url) }
}

/** Runs the main looper until [done] holds, for work that comes back from other threads. */
fun idleUntil(done: () -> Boolean) {
    repeat(3000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out")
}
