// Stand-in for the Cicerone navigation library, which no registry reachable here serves:
// only the members that this project calls.
package ru.terrakok.cicerone

import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Finish
import ru.terrakok.cicerone.commands.Forward

interface Navigator {
    fun applyCommands(commands: Array<out Command>?)
}

/** Keeps the commands sent while no navigator is set. */
class NavigatorHolder {
    private var navigator: Navigator? = null
    private val pending = mutableListOf<Command>()

    fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
        val commands = pending.toTypedArray()
        pending.clear()
        if (commands.isNotEmpty()) navigator.applyCommands(commands)
    }

    fun removeNavigator() {
        navigator = null
    }

    internal fun execute(command: Command) {
        navigator?.applyCommands(arrayOf(command)) ?: pending.add(command)
    }
}

open class Router {
    internal val navigatorHolder = NavigatorHolder()

    fun navigateTo(screen: SupportAppScreen) = navigatorHolder.execute(Forward(screen))

    fun finishChain() = navigatorHolder.execute(Finish)
}

class Cicerone<T : Router> private constructor(val router: T) {
    fun getNavigatorHolder() = router.navigatorHolder

    companion object {
        fun <T : Router> create(router: T) = Cicerone(router)
    }
}
