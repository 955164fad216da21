/*
 * start replaces the shared component, then opens GetIDActivity; NEW_TASK lets a non-activity
 * context launch it.
 */
package com.sdk.getidlib.config

import android.content.Context
import android.content.Intent
import com.sdk.getidlib.app.di.AppComponent
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.getidlib.ui.GetIDActivity

object GetIDSDK {
    /**
     * Read with !! elsewhere, so start must run first.
     */
    var di: AppComponent? = null

    fun start(context: Context, apiUrl: String, flow: List<ScreenFlowItem>) {
        di = AppComponent(context.applicationContext, apiUrl, flow)
        context.startActivity(Intent(context, GetIDActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
