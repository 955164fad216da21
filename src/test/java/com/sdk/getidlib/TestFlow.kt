package com.sdk.getidlib

import android.widget.TextView
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.getidlib.ui.GetIDActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import ru.terrakok.cicerone.android.support.SupportAppScreen

/** Starts the SDK as a host app does, and builds the activity that it starts. */
fun startFlow(vararg flow: ScreenFlowItem, apiUrl: String = "http://localhost/"): GetIDActivity {
    GetIDSDK.start(getApplication(), apiUrl, flow.toList())
    return Robolectric.buildActivity(GetIDActivity::class.java, shadowOf(getApplication()).nextStartedActivity).setup().get()
}

val SupportAppScreen.item get() = ScreenFlowItem(screenKey)

val GetIDActivity.shownView get() = supportFragmentManager.findFragmentById(R.id.container)!!.requireView()

val GetIDActivity.shownTitle get() = (shownView as TextView).text.toString()

val router get() = GetIDSDK.di!!.getNavigation().router()
