// Stand-in for Cicerone's fragment navigator (see ../../Cicerone.kt).
package ru.terrakok.cicerone.android.support

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Finish
import ru.terrakok.cicerone.commands.Forward

abstract class SupportAppScreen {
    val screenKey: String = javaClass.simpleName

    abstract fun getFragment(): Fragment
}

open class SupportAppNavigator(
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
) : Navigator {

    override fun applyCommands(commands: Array<out Command>?) {
        commands?.forEach { if (it is Forward) forward(it) else if (it is Finish) activity.finish() }
    }

    /** Replaces the shown fragment, which goes on the back stack. */
    private fun forward(command: Forward) {
        val current = fragmentManager.findFragmentById(containerId)
        val next = createFragment(command.screen)
        val transaction = fragmentManager.beginTransaction()
        setupFragmentTransaction(command, current, next, transaction)
        transaction.replace(containerId, next)
        if (current != null) transaction.addToBackStack(command.screen.screenKey)
        transaction.commit()
    }

    protected open fun createFragment(screen: SupportAppScreen?) = screen!!.getFragment()

    protected open fun setupFragmentTransaction(
        command: Command?, currentFragment: Fragment?, nextFragment: Fragment?, fragmentTransaction: FragmentTransaction?,
    ) {}
}
