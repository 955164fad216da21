/*
 * Checks the events repository against a MockWebServer. Each screen call must post its screen,
 * phase and an ISO timestamp, and the action must follow the scripted reply. Failures must be
 * logged, not thrown. The second test listens for local broadcasts and expects the four lifecycle
 * calls as Event extras, in order.
 */
package com.sdk.getidlib.model.data.repository.events

import android.content.*
import android.os.Looper.getMainLooper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sdk.getidlib.app.common.receivers.event.Event
import com.sdk.getidlib.app.common.receivers.event.EventType.*
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.model.entity.events.*
import java.time.Instant
import okhttp3.mockwebserver.*
import org.json.JSONObject
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class EventsRepositoryImplTest {
    private val server = MockWebServer()
    private val events by lazy {
        // server.url starts the server; the "/" path gives the base URL the trailing slash
        // Retrofit needs.
        GetIDSDK.start(getApplication(), server.url("/").toString(), emptyList())
        GetIDSDK.di!!.getRepository().eventsRepository()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Posting is asynchronous, so this alternates draining the main looper with 10 ms sleeps,
     * about half a second in all.
     */
    private fun settle() = repeat(50) { shadowOf(getMainLooper()).idle(); Thread.sleep(10) }

    /**
     * takeRequest waits for the next request; the event object is read out of its JSON body.
     */
    private fun postedEvent() = settle().let { JSONObject(server.takeRequest().body.readUtf8()).getJSONObject("event") }

    @Test
    fun eventsArePostedTheActionRunsOnlyWhenTheCustomerIdExistsAndFailuresAreLogged() {
        // Phases are started, completed and go-back; only the opened call counts an action, though
        // the leaved reply also carries customerId_exists, with 200.
        listOf(
            Triple(events::sendStatusOpenedScreen, "started", "customerId_exists" to 400),
            Triple(events::sendStatusLeavedScreen, "completed", "customerId_exists" to 200),
            Triple(events::sendStatusGoBackScreen, "go-back", "ok" to 400),
        ).forEach { (send, phase, answer) ->
            server.enqueue(MockResponse().setBody("""{"statusCode":"${answer.first}","responseCode":${answer.second}}"""))
            var actions = 0
            send("Consent") { actions++ }
            val event = postedEvent()
            assertEquals(listOf("Consent", phase), listOf(event.getString("screen"), event.getString("phase")))
            Instant.parse(event.getString("dateTime"))
            assertEquals(if (phase == "started") 1 else 0, actions)
        }
        server.enqueue(MockResponse().setBody("{}"))
        // Liveness events are posted exactly as built, with fields in declaration order.
        events.sendLivenessEvents(EventScreen("LivenessCheck", "completed", "2026-01-01T00:00:00Z"))
        assertEquals("""{"screen":"LivenessCheck","phase":"completed","dateTime":"2026-01-01T00:00:00Z"}""", postedEvent().toString())
        // With the server down both posts fail: the action must not run, and each failure adds one
        // log under the tag request, giving 2.
        server.shutdown()
        events.sendStatusOpenedScreen("Consent") { fail() }
        events.sendLivenessEvents(EventScreen("LivenessCheck", "", ""))
        settle()
        assertEquals(2, ShadowLog.getLogsForTag("request").size)
    }

    @Test
    fun flowEventsReachAReceiverOfEventData() {
        val received = mutableListOf<Any?>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent.getSerializableExtra(EventsRepositoryImpl.DATA)
            }
        }
        LocalBroadcastManager.getInstance(getApplication()).registerReceiver(receiver, IntentFilter(EventsRepositoryImpl.EVENT_DATA))
        val application = GetIDApplication("a1")
        val error = GetIDError("failed")
        events.verificationFlowStart()
        events.verificationFlowCancel()
        events.verificationFlowComplete(application)
        events.verificationFlowFail(error)
        shadowOf(getMainLooper()).idle()
        // idle delivers the queued broadcasts; data-class equality compares type and payloads in
        // sending order.
        assertEquals(listOf(Event(EVENT_START), Event(EVENT_CANCEL), Event(EVENT_COMPLETE, application), Event(EVENT_ERROR, error = error)), received)
    }
}
