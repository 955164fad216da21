/*
 * Builds a Cicerone navigator that swaps fragments inside R.id.container of the given activity.
 * The screen key of each created fragment goes to the optional listener. Each command batch is
 * followed by running the pending fragment transactions at once, and each transaction gets the
 * same four slide animations.
 */
package com.sdk.getidlib.app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.sdk.getidlib.R

import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command

class SupportFragmentNavigator {

    fun initNavigator(activity: FragmentActivity, fragmentManager: FragmentManager, navigatorListener: NavigatorListener?)
    = object : SupportAppNavigator(activity, fragmentManager, R.id.container) {

        override fun createFragment(screen: SupportAppScreen?): Fragment {
            // Null or blank keys are not reported, but the base class still creates the fragment.
            if (screen?.screenKey != null && !screen.screenKey.isNullOrBlank()) {
                navigatorListener?.currentScreen(screen.screenKey)
            }
            return super.createFragment(screen)
        }

        override fun applyCommands(commands: Array<out Command>?) {
            super.applyCommands(commands)
            // Runs the queued transactions synchronously, so the new fragment is in place by the
            // time applyCommands returns.
            fragmentManager.executePendingTransactions()
        }

        override fun setupFragmentTransaction(
            command: Command?,
            currentFragment: Fragment?,
            nextFragment: Fragment?,
            fragmentTransaction: FragmentTransaction?
        ) {
            super.setupFragmentTransaction(
                command,
                currentFragment,
                nextFragment,
                fragmentTransaction
            )
            // The first pair sets enter and exit for forward moves, and the second pair sets
            // popEnter and popExit for back-stack pops.
            fragmentTransaction?.setCustomAnimations(R.anim.enter_from_end, R.anim.exit_to_start, R.anim.enter_from_start, R.anim.exit_to_end)
        }

    }

}
