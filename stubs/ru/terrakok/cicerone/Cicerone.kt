// Stand-in for the Cicerone navigation library, which no registry reachable here serves:
// only the members that this project calls.
package ru.terrakok.cicerone

import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command

class NavigatorHolder {
    private var navigator: SupportAppNavigator? = null
    private val pending = mutableListOf<Command>()

    fun setNavigator(navigator: SupportAppNavigator) {
        this.navigator = navigator
        pending.forEach { navigator.applyCommands(arrayOf(it)) }
        pending.clear()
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

    fun navigateTo(screen: SupportAppScreen) = navigatorHolder.execute(Command(screen))

    /**
     * Sends one finishing command here; Cicerone sends back-to-root, then back.
     */
    fun finishChain() = navigatorHolder.execute(Command(null))
}

class Cicerone<T : Router> private constructor(val router: T) {
    fun getNavigatorHolder() = router.navigatorHolder

    companion object {
        fun <T : Router> create(router: T) = Cicerone(router)
    }
}
