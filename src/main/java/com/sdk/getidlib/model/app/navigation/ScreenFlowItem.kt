package com.sdk.getidlib.model.app.navigation

/** Only active items are walked; formTitle is for the Form screen. */
data class ScreenFlowItem(val name: String, val isActive: Boolean = true, val formTitle: String? = null)
