/*
 * Message sent to the host at flow start, cancel, completion or error; Serializable so it can
 * travel as an intent extra.
 */
package com.sdk.getidlib.app.common.receivers.event

import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.model.entity.events.GetIDError
import java.io.Serializable

enum class EventType { EVENT_START, EVENT_CANCEL, EVENT_COMPLETE, EVENT_ERROR }

data class Event(val type: EventType, val application: GetIDApplication? = null, val error: GetIDError? = null) :
    Serializable
