/*
 * Exercises HttpRequests.post against a local test backend. A reply with code 200 is parsed from
 * its result object into the Step bean and reaches onSuccess on the main thread. A refusal in the
 * body, an unknown path and a stopped server reach onFailed, each with its own network flag and
 * code. Recorder turns each callback into a line of text, so a whole callback sequence is compared
 * at once.
 */
package com.garrilix.common.network

import android.os.Looper
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.idleUntil
import com.garrilix.startBackend
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApiRequest
import unnamed.CallbackAdapter

@RunWith(RobolectricTestRunner::class)
class HttpRequestsTest {
    /**
     * Reply bean filled from the result object; city is nullable.
     */
    class Step(val steps: Int, val city: String?)

    private class Recorder : ApiRequest.RequestCallback<Step> {
        val events = mutableListOf<String>()
        var step: Step? = null
        override fun onSuccess(data: Step?, code: Int, msg: String?) {
            // Fails the test if success is delivered off the main thread.
            assertTrue(Looper.getMainLooper().isCurrentThread)
            step = data
            events.add("success $code $msg")
        }

        override fun onFailed(isNetError: Boolean, code: Int, msg: String?) {
            events.add("failed $isNetError $code")
        }
    }

    /**
     * Owner passed to HttpRequests.create; one instance serves every request in the class.
     */
    private val owner = BaseViewModel()

    @Test
    fun replyIsParsedIntoTheBeanOnTheMainThread() {
        val backend = startBackend(mapOf("walk/steps" to """{"code":200,"msg":"ok","result":{"steps":8000,"city":"广州"}}"""))
        val recorder = Recorder()
        // The pair with a null value is dropped, so the backend records only uid.
        HttpRequests.create(owner).post("walk/steps", Step::class.java, recorder, "uid" to "42", "skip" to null)
        idleUntil { recorder.events.isNotEmpty() }
        assertEquals(listOf("success 200 ok"), recorder.events)
        assertEquals(8000, recorder.step!!.steps)
        assertEquals("广州", recorder.step!!.city)
        assertEquals(listOf(com.garrilix.backend.BackendServer.Request("walk/steps", mapOf("uid" to "42"))), backend.requests)
        backend.stop()
    }

    @Test
    fun refusalMissingPathAndStoppedServerReachOnFailed() {
        val backend = startBackend(mapOf("walk/steps" to """{"code":401,"msg":"请先登录"}"""))
        val recorder = Recorder()
        HttpRequests.create(owner).post("walk/steps", Step::class.java, recorder)
        HttpRequests.create(owner).post("walk/none", Step::class.java, recorder)
        // The two requests can finish in either order, hence the set comparison.
        idleUntil { recorder.events.size == 2 }
        // A 401 in the body is a server refusal (isNetError false); a path the backend lacks
        // returns HTTP 404, which is reported as a network error.
        assertEquals(setOf("failed false 401", "failed true 404"), recorder.events.toSet())
        backend.stop()
        // With the server stopped no reply arrives, and the failure carries code -1.
        HttpRequests.create(owner).post("walk/steps", Step::class.java, recorder)
        idleUntil { recorder.events.size == 3 }
        assertEquals("failed true -1", recorder.events[2])
    }

    @Test
    fun refusalWithoutAMessageStillReachesTheCallersFailure() {
        val backend = startBackend(mapOf("walk/steps" to """{"code":500}"""))
        var failure: RequestFailModel? = null
        // CallbackAdapter takes a success lambda and a failure lambda; a body with a code but no
        // msg still yields a RequestFailModel carrying that code.
        HttpRequests.create(owner).post("walk/steps", Step::class.java, CallbackAdapter<Step>({}, { failure = it }))
        idleUntil { failure != null }
        assertEquals(500, failure!!.code)
        backend.stop()
    }
}
