/*
 * Where the shown screen sits in the flow, as getAgreeButtonState reports it.
 */
package com.sdk.getidlib.model.app.flow

enum class FlowScreenPositionState { EMPTY_FLOW, NOT_INITIALIZED, NEXT_IS_NOT_LAST, NEXT_LAST, CURRENT_LAST }
