/*
 * Single-method callback taking a screen key, so a lambda can stand for it.
 */
package com.sdk.getidlib.app.navigation

fun interface NavigatorListener {
    fun currentScreen(screenKey: String)
}
