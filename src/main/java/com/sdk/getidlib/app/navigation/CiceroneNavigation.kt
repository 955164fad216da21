/*
 * Lazily creates one Cicerone instance around a new FlowRouter and hands out the navigator holder
 * and router from that same instance.
 */
package com.sdk.getidlib.app.navigation

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder

class CiceroneNavigation {

    private val cicerone by lazy {
        Cicerone.create(FlowRouter())
    }

    fun navigatorHolder(): NavigatorHolder {
        return cicerone.getNavigatorHolder()
    }

    fun router(): FlowRouter {
        return cicerone.router
    }

}
