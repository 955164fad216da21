/*
 * Reporting contract: the screen methods post a phase event for the named screen and may run the
 * action on the reply. Liveness events are posted as built, and the verificationFlow methods
 * notify the host.
 */
package com.sdk.getidlib.model.data.repository.events

import com.sdk.getidlib.model.entity.events.EventScreen
import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.model.entity.events.GetIDError

interface EventsRepository {
    fun sendStatusOpenedScreen(screen: String, action: () -> Unit)
    fun sendStatusLeavedScreen(screen: String, action: () -> Unit)
    fun sendStatusGoBackScreen(screen: String, action: () -> Unit)
    fun sendLivenessEvents(eventScreen: EventScreen)
    fun verificationFlowStart()
    fun verificationFlowCancel()
    fun verificationFlowComplete(application: GetIDApplication)
    fun verificationFlowFail(error: GetIDError)
}
