// Stand-in for Cicerone's commands (see ../Cicerone.kt).
package ru.terrakok.cicerone.commands

import ru.terrakok.cicerone.android.support.SupportAppScreen

interface Command

class Forward(val screen: SupportAppScreen) : Command

object Finish : Command
