/*
 * Drives a real GetIDActivity through startFlow to check the flow router. It covers the order of
 * flow screens, the inserted loading screen, off-flow screens, the flow's end, the agree-button
 * states and the navigator's reporting and animations.
 */
package com.sdk.getidlib.app.navigation

import android.os.Bundle
import android.view.*
import androidx.fragment.app.Fragment
import com.sdk.getidlib.*
import com.sdk.getidlib.app.common.objects.Screens.Consent
import com.sdk.getidlib.app.common.objects.Screens.Form
import com.sdk.getidlib.app.common.objects.Screens.Selfie
import com.sdk.getidlib.app.common.objects.Screens.ThankYou
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.model.app.flow.FlowScreenPositionState.*
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import ru.terrakok.cicerone.android.support.SupportAppScreen

@RunWith(RobolectricTestRunner::class)
class FlowRouterTest {

    @Test
    fun walksTheFlowWithALoadingScreenOpensNothingOffItAndFinishesAfterTheLast() {
        // Form takes its title from the entry's formTitle instead of its key.
        val activity = startFlow(Consent.item, ScreenFlowItem(Form.screenKey, formTitle = "Your address"), ThankYou.item)
        assertEquals("Consent", activity.shownTitle)
        router.navigateToNextFlowScreen()
        assertEquals("Your address", activity.shownTitle)
        router.navigateToLoadingScreen()
        assertEquals("Loading", activity.shownTitle)
        // Loading is not in the host's flow, yet next still leads on to ThankYou.
        router.navigateToNextFlowScreen()
        assertEquals("ThankYou", activity.shownTitle)
        // Selfie is off the flow, so next finds no match and leaves Selfie shown.
        router.navigateTo(Selfie)
        router.navigateToNextFlowScreen()
        assertEquals("Selfie", activity.shownTitle)
        router.navigateTo(ThankYou)
        // ThankYou is the last entry, so next finishes the activity.
        router.navigateToNextFlowScreen()
        assertTrue(activity.isFinishing)
        // With no component, a fresh FlowRouter must return quietly instead of throwing.
        GetIDSDK.di = null
        FlowRouter().navigateToNextFlowScreen()
    }

    @Test
    fun agreeButtonStateFollowsThePositionInTheFlow() {
        // Each case restarts the SDK with a fresh flow and optionally marks a screen shown before
        // reading the state.
        fun stateAt(shown: SupportAppScreen?, vararg flow: SupportAppScreen) = run {
            GetIDSDK.start(getApplication(), "http://localhost/", flow.map { it.item })
            shown?.let { router.flowRepository.onScreenShown(it.screenKey) }
            router.getAgreeButtonState()
        }
        // An empty flow has nothing shown either, and EMPTY_FLOW wins.
        assertEquals(EMPTY_FLOW, stateAt(null))
        assertEquals(NOT_INITIALIZED, stateAt(null, Consent, ThankYou))
        assertEquals(NEXT_IS_NOT_LAST, stateAt(Consent, Consent, Selfie, ThankYou))
        assertEquals(NEXT_IS_NOT_LAST, stateAt(Consent, Consent, Selfie))
        assertEquals(NEXT_LAST, stateAt(Consent, Consent, ThankYou))
        assertEquals(NEXT_LAST, stateAt(Selfie, Consent, Selfie))
        assertEquals(CURRENT_LAST, stateAt(ThankYou, Consent, ThankYou))
    }

    @Test
    fun navigatorReportsTheScreenAndAnimatesEachTransaction() {
        val activity = startFlow(ScreenFlowItem("AnimatedScreen"))
        val first = AnimatedScreen()
        val second = AnimatedScreen()
        router.navigateTo(first)
        router.navigateTo(second)
        activity.onBackPressed()
        // Back also reports the key, and both screens share the key at index 0, giving 1.
        assertEquals(1, router.flowRepository.getIndexNextScreen())
        // Forward uses enter_from_end and exit_to_start, the back pop enter_from_start and
        // exit_to_end: first enters, exits, re-enters; second enters, is popped.
        assertEquals(listOf(R.anim.enter_from_end, R.anim.exit_to_start, R.anim.enter_from_start), first.animations)
        assertEquals(listOf(R.anim.enter_from_end, R.anim.exit_to_end), second.animations)
    }

    class AnimatedScreen : SupportAppScreen() {
        val animations = mutableListOf<Int>()
        override fun getFragment() = AnimatedFragment(animations)
    }

    class AnimatedFragment(private val animations: MutableList<Int>) : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) = View(context)
        /**
         * Returning null keeps default handling while logging the animation resource chosen for
         * this fragment.
         */
        override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int) = null.also { animations += nextAnim }
    }
}
