/*
 * Holds the mutable flow and the last shown screen key; no shown key means not started.
 */
package com.sdk.getidlib.model.data.repository.flow

import com.sdk.getidlib.model.app.navigation.ScreenFlowItem

class FlowRepository(flow: List<ScreenFlowItem>) {
    private val flows = flow.toMutableList()
    private var shownScreen: String? = null

    val isInitFlow get() = shownScreen == null

    fun getActiveFlows(): List<ScreenFlowItem> = flows

    /**
     * One past the shown key's first match, else -1: [Consent, Selfie] with Consent shown gives 1.
     */
    fun getIndexNextScreen() = flows.indexOfFirst { it.name == shownScreen }.let { if (it == -1) -1 else it + 1 }

    fun onUpdateFlow(index: Int, item: ScreenFlowItem) = flows.add(index, item)

    fun onScreenShown(screenKey: String) {
        shownScreen = screenKey
    }
}
