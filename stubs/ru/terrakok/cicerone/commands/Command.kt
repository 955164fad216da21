// Stand-in for Cicerone (see ../Cicerone.kt).
package ru.terrakok.cicerone.commands

import ru.terrakok.cicerone.android.support.SupportAppScreen

/** Opens [screen]; with none, finishes the chain. */
class Command(val screen: SupportAppScreen?)
