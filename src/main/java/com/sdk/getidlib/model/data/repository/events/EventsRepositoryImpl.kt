/*
 * Sends screen lifecycle phases and liveness events to the server, and publishes verification flow
 * events as local broadcasts. Screen phases get a timestamp and a phase string, then go out as a
 * request in a coroutine. A caller's callback runs only when the response reports an existing
 * customer id. Flow events are wrapped in an Intent and sent through the LocalBroadcastManager.
 */
package com.sdk.getidlib.model.data.repository.events

import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.sdk.getidlib.app.common.receivers.event.Event
import com.sdk.getidlib.app.common.receivers.event.EventType
import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.app.utils.getCurrentDateTime
import com.sdk.getidlib.model.entity.events.EventScreen
import com.sdk.getidlib.model.entity.events.FlowEventRequest
import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.model.entity.events.GetIDError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventsRepositoryImpl(private val networkComponent: NetworkComponent,
                           private val localBroadcast: LocalBroadcastManager) :
    EventsRepository {

    override fun sendStatusOpenedScreen(screen: String, action: () -> Unit) {
        sendStatus(screen, "started", action)
    }

    override fun sendStatusLeavedScreen(screen: String, action: () -> Unit) {
        sendStatus(screen, "completed", action)
    }

    override fun sendStatusGoBackScreen(screen: String, action: () -> Unit) {
        sendStatus(screen, "go-back", action)
    }

    /**
     * The timestamp is taken when this is called, not when the request is sent.
     */
    private fun sendStatus(screen: String, phase: String, action: () -> Unit) {
        sendEventScreen(EventScreen(screen, phase, getCurrentDateTime()), action)
    }

    private fun sendEventScreen(eventScreen: EventScreen, action: () -> Unit) {
        sendStatusRequest(eventScreen, action)
    }


    /**
     * The coroutine runs in GlobalScope, so the request and the action are not tied to any
     * caller's lifetime. Callers here ignore the returned Job.
     */
    private fun sendStatusRequest(eventScreen: EventScreen, action: () -> Unit): Job =
        GlobalScope.launch(Dispatchers.Main) {
            fun exceptionHandler(e: Throwable) {
                Log.e("Ooops:", " Something else went wrong")
                Log.e("request", e.message, e)
            }

            try {
                // The request runs on IO. The code after the withContext block resumes on Main, so
                // action is called on the main thread.
                val response = withContext(Dispatchers.IO) {
                    networkComponent.appService()
                        .sendIntermediateStatus(
                            FlowEventRequest(eventScreen)
                        )
                }
                // A null body skips the action. For example, statusCode "customerId_exists" with
                // responseCode 400 triggers it, while the same statusCode with responseCode 200
                // does not.
                val data = response.body()
                // The action runs only when the server reports that the customer id already exists
                if (data != null && data.statusCode.equals("customerId_exists") &&
                    data.responseCode == EA_ID_ALREADY_EXISTS
                ) {
                    action()
                }
            } catch (e: Throwable) {
                // Any failure, including a network error, is only logged, and action is not
                // called.
                exceptionHandler(e)
            }
        }

    /**
     * Sends the same request as the screen status methods, but ignores the response and takes no
     * callback.
     */
    override fun sendLivenessEvents(eventScreen: EventScreen) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO) {
                    networkComponent.appService()
                        .sendIntermediateStatus(
                            FlowEventRequest(eventScreen)
                        )
                }
            } catch (e: Throwable) {
                Log.e("request", e.message, e)
            }
        }
    }

    override fun verificationFlowStart() {
        sendBroadcast(Event(type = EventType.EVENT_START))
    }

    override fun verificationFlowCancel() {
        sendBroadcast(Event(type = EventType.EVENT_CANCEL))
    }

    override fun verificationFlowComplete(application: GetIDApplication) {
        sendBroadcast(Event(type = EventType.EVENT_COMPLETE, application = application))
    }

    override fun verificationFlowFail(error: GetIDError) {
        sendBroadcast(Event(type = EventType.EVENT_ERROR, error = error))
    }

    /**
     * Receivers must listen for the EVENT_DATA action and read the Event from the DATA extra.
     */
    private fun sendBroadcast(event: Event) {
        val intent = Intent(EVENT_DATA).apply { putExtra(DATA, event) }
        localBroadcast.sendBroadcast(intent)
    }

    companion object {
        const val EVENT_DATA: String = "event_data"
        const val DATA: String = "data"
        /**
         * Compared with the responseCode field of the response body.
         */
        const val EA_ID_ALREADY_EXISTS = 400
    }
}
