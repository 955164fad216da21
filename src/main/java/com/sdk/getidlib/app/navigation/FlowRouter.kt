/*
 * Extends the Cicerone router so that it walks the flow repository's active screen list.
 * navigateToNextFlowScreen picks the next item, which is the first item while the init flag is set
 * and otherwise the item at the repository's next-screen index. It then maps that item's key to a
 * Screens destination and calls navigateTo. When the index equals the list size, the router
 * finishes the chain instead. The agree-button state comes from AgreeButtonStateHandler, which
 * reads the same repository.
 */
package com.sdk.getidlib.app.navigation

import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.getidlib.model.data.repository.flow.FlowRepository

import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppScreen

class FlowRouter : Router() {

    private val agreeButtonStateHandler by lazy {
        AgreeButtonStateHandler()
    }

    val flowRepository : FlowRepository by lazy {
        GetIDSDK.di!!.getRepository().flowRepository()
    }

    fun navigateToNextFlowScreen() {
        // Returns before the lazy flowRepository is touched, because that property would fail on
        // the !! when di is absent.
        if (GetIDSDK.di == null) return

        getNextScreen()?.let {
            // Only form items pass their formTitle on to the destination.
            if (it.name == Screens.Form.screenKey) {
                navigateToFlowScreen(it.name, it.formTitle)
            } else {
                navigateToFlowScreen(it.name)
            }
        }
    }

    fun navigateToLoadingScreen() {
        // Order matters here, because the flow is updated at the current next-screen index before
        // navigateToNextFlowScreen reads that index.
        addLoadingScreenToFlow()
        navigateToNextFlowScreen()
    }

    fun getAgreeButtonState() = agreeButtonStateHandler.getCurrentButtonState()

    private fun navigateToFlowScreen(screenKey : String, formTitle: String? = null) {
        // A key with no matching entry yields null, and then no navigation happens.
        val screen : SupportAppScreen? = when(screenKey) {
            Screens.Consent.screenKey -> Screens.Consent
            Screens.Form.screenKey -> Screens.Form
            Screens.ChooseDocumentType.screenKey -> Screens.ChooseDocumentType
            Screens.PickDocumentImage.screenKey ->  Screens.PickDocumentImage
            Screens.FrontPhotoDocument.screenKey -> Screens.FrontPhotoDocument
            Screens.BackPhotoDocument.screenKey -> Screens.BackPhotoDocument
            Screens.LibraryPhotoDocument.screenKey -> Screens.LibraryPhotoDocument
            Screens.Selfie.screenKey -> Screens.Selfie
            Screens.SelfieGuideline.screenKey -> Screens.SelfieGuideline
            Screens.PassportGuideline.screenKey -> Screens.PassportGuideline
            Screens.FrontGuideline.screenKey -> Screens.FrontGuideline
            Screens.BackGuideline.screenKey -> Screens.BackGuideline
            Screens.VideoRecording.screenKey -> Screens.VideoRecording
            Screens.VideoRecordingPreview.screenKey -> Screens.VideoRecordingPreview
            Screens.LivenessCheck.screenKey -> Screens.LivenessCheck
            Screens.Loading.screenKey -> Screens.Loading
            Screens.ThankYou.screenKey -> Screens.ThankYou
            else -> null
        }

        // a form title is only passed for the form screen
        formTitle?.let { (screen as Screens.Form).title = it }
        // Screens entries are shared objects, so a title set on Screens.Form stays for later form
        // navigations until it is overwritten.
        screen?.let { navigateTo(it) }
    }

    private fun getNextScreen(): ScreenFlowItem? {
        if (flowRepository.getActiveFlows().isNullOrEmpty()) return null

        // While the init flag is set, navigation starts at the first item whatever the index is.
        return if (flowRepository.isInitFlow) {
            flowRepository.getActiveFlows().first()
        } else {
            searchNextScreen()
        }
    }

    private fun searchNextScreen() : ScreenFlowItem? {
        val indexNextScreen = flowRepository.getIndexNextScreen()
        // An index of -1 counts as no next screen, so nothing is navigated and the chain is not
        // finished.
        if (indexNextScreen == -1) return null

        // For example, with 4 active items, index 4 finishes the Cicerone chain and returns null,
        // while index 3 returns the fourth item.
        return if (isEndOfFlow(indexNextScreen)) {
            finishChain()
            null
        }
        else {
            flowRepository.getActiveFlows()[indexNextScreen]
        }
    }

    private fun isEndOfFlow(indexNextScreen: Int) = indexNextScreen == flowRepository.getActiveFlows().size

    private fun addLoadingScreenToFlow() {
        flowRepository.onUpdateFlow(
            flowRepository.getIndexNextScreen(),
            ScreenFlowItem(Screens.Loading.screenKey, true)
        )
    }

}
