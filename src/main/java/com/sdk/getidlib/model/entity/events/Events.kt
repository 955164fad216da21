/*
 * EventScreen is posted wrapped in FlowEventRequest, giving JSON
 * {"event":{screen,phase,dateTime}}; the Serializable pair rides in host broadcasts.
 */
package com.sdk.getidlib.model.entity.events

import java.io.Serializable

data class EventScreen(val screen: String, val phase: String, val dateTime: String)

data class FlowEventRequest(val event: EventScreen)

data class FlowEventResponse(val statusCode: String?, val responseCode: Int)

data class GetIDApplication(val applicationId: String) : Serializable

data class GetIDError(val message: String) : Serializable
