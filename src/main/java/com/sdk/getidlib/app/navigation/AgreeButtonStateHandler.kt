/*
 * Maps the flow repository's active screen list, init flag and next-screen index to a
 * FlowScreenPositionState. Every call reads the repository again, and the class holds no state
 * beyond the lazily fetched repository.
 */
package com.sdk.getidlib.app.navigation

import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.model.app.flow.FlowScreenPositionState
import com.sdk.getidlib.model.app.flow.FlowScreenPositionState.*

class AgreeButtonStateHandler {

    // This is resolved on first use, so GetIDSDK.di must be set by then or the !! throws.
    private val flowRepository by lazy {
        GetIDSDK.di!!.getRepository().flowRepository()
    }

    fun getCurrentButtonState() : FlowScreenPositionState {
        return if (flowRepository.getActiveFlows().isNullOrEmpty()) {
            EMPTY_FLOW
        } else {
            checkFlowScreenPositionState()
        }
    }

    private fun checkFlowScreenPositionState() : FlowScreenPositionState {
        return if (flowRepository.isInitFlow) NOT_INITIALIZED else getScreenState()
    }

    private fun getScreenState() : FlowScreenPositionState {
        val indexScreen = flowRepository.getIndexNextScreen()
        // For example, with [Consent, Selfie, ThankYou] and index 2, the index is the last one and
        // the item there is ThankYou, so the result is NEXT_LAST. Index 1 gives NEXT_IS_NOT_LAST.
        return if (indexScreen < flowRepository.getActiveFlows().size) {
            if (indexScreen+1 == flowRepository.getActiveFlows().size) { getPenultimateState(indexScreen) } else { NEXT_IS_NOT_LAST}
        }
        else {
            // next screen NOT_EXIST, check current screen is Thank You or Not
            getFinishState(indexScreen)
        }
    }

    private fun getPenultimateState(indexScreen: Int) : FlowScreenPositionState {
        return if (isThankYouScreen(indexScreen)) {
            NEXT_LAST
        } else {
            NEXT_IS_NOT_LAST
        }
    }

    // Here the index has passed the end of the list, so the item just before it is checked. With
    // [Consent, ThankYou] and index 2, ThankYou at index 1 gives CURRENT_LAST.
    private fun getFinishState(indexScreen: Int) = if (isThankYouScreen(indexScreen-1)) {
        CURRENT_LAST
    } else {
        NEXT_LAST
    }

    private fun isThankYouScreen(indexScreen: Int) : Boolean {
        return flowRepository.getActiveFlows()[indexScreen].name == Screens.ThankYou.screenKey
    }


}
