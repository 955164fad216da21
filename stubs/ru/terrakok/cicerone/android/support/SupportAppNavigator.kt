// Stand-in for Cicerone (see ../../Cicerone.kt).
package ru.terrakok.cicerone.android.support

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ru.terrakok.cicerone.commands.Command

abstract class SupportAppScreen {
    /**
     * Uses the simple class name here; Cicerone keys by canonical name.
     */
    val screenKey: String = javaClass.simpleName

    abstract fun getFragment(): Fragment
}

open class SupportAppNavigator(
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
) {

    open fun applyCommands(commands: Array<out Command>?) {
        commands?.forEach { if (it.screen == null) activity.finish() else forward(it, it.screen) }
    }

    private fun forward(command: Command, screen: SupportAppScreen) {
        val current = fragmentManager.findFragmentById(containerId)
        val next = createFragment(screen)
        val transaction = fragmentManager.beginTransaction()
        setupFragmentTransaction(command, current, next, transaction)
        transaction.replace(containerId, next)
        // Skipped for the first screen here; Cicerone always adds to the back stack.
        if (current != null) transaction.addToBackStack(screen.screenKey)
        transaction.commit()
    }

    protected open fun createFragment(screen: SupportAppScreen?) = screen!!.getFragment()

    protected open fun setupFragmentTransaction(
        command: Command?, currentFragment: Fragment?, nextFragment: Fragment?, fragmentTransaction: FragmentTransaction?,
    ) {}
}
