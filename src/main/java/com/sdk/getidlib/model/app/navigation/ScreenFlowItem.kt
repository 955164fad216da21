package com.sdk.getidlib.model.app.navigation

/** isAdded: put in by the SDK, as Loading is. */
data class ScreenFlowItem(val name: String, val isAdded: Boolean = false, val formTitle: String? = null)
