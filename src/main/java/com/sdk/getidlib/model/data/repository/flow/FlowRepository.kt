package com.sdk.getidlib.model.data.repository.flow

import com.sdk.getidlib.model.app.navigation.ScreenFlowItem

class FlowRepository(flow: List<ScreenFlowItem>) {
    private val flows = flow.filter { it.isActive }.toMutableList()
    private var shownScreen: String? = null

    /** True until the first screen is shown. */
    val isInitFlow get() = shownScreen == null

    fun getActiveFlows(): List<ScreenFlowItem> = flows

    /** The index after the shown screen's item: the size after the last; -1 when it is not in the flow. */
    fun getIndexNextScreen() = flows.indexOfFirst { it.name == shownScreen }.let { if (it == -1) -1 else it + 1 }

    fun onUpdateFlow(index: Int, item: ScreenFlowItem) = flows.add(index, item)

    fun onScreenShown(screenKey: String) {
        shownScreen = screenKey
    }
}
