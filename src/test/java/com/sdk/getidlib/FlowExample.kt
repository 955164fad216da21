/*
 * Walks a three-screen flow, asking the router for the next screen until the activity finishes and
 * printing each shown entry. Also holds helpers for the other tests: startFlow launches the SDK
 * and builds the activity it started, and the extensions read the shown fragment's view and title.
 */
package com.sdk.getidlib

import android.widget.TextView
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.getidlib.ui.GetIDActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.RuntimeEnvironment.getApplication
import ru.terrakok.cicerone.android.support.SupportAppScreen

@RunWith(RobolectricTestRunner::class)
class FlowExample {
    @Test
    fun walkTheFlow() {
        val activity = startFlow(Screens.Consent.item, Screens.SelfieGuideline.item, Screens.ThankYou.item)
        val flow = router.flowRepository
        while (!activity.isFinishing) {
            // getIndexNextScreen points one past the shown entry, so minus one indexes it.
            println("Shown: " + flow.getActiveFlows()[flow.getIndexNextScreen() - 1].name)
            router.navigateToNextFlowScreen()
        }
    }
}

fun startFlow(vararg flow: ScreenFlowItem): GetIDActivity {
    GetIDSDK.start(getApplication(), "http://localhost/", flow.toList())
    // Builds from the intent start fired; setup resumes it, attaching the navigator.
    return Robolectric.buildActivity(GetIDActivity::class.java, Shadows.shadowOf(getApplication()).nextStartedActivity).setup().get()
}

val SupportAppScreen.item get() = ScreenFlowItem(screenKey)

val GetIDActivity.shownView get() = supportFragmentManager.findFragmentById(R.id.container)!!.requireView()

val GetIDActivity.shownTitle get() = (shownView as TextView).text.toString()

val router get() = GetIDSDK.di!!.getNavigation().router()
