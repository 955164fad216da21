/*
 * Hosts flow fragments in one container and lets the shared navigator apply router commands only
 * between onResume and onPause.
 */
package com.sdk.getidlib.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.sdk.getidlib.R
import com.sdk.getidlib.app.navigation.SupportFragmentNavigator
import com.sdk.getidlib.config.GetIDSDK

class GetIDActivity : FragmentActivity() {

    private val navigation get() = GetIDSDK.di!!.getNavigation()

    private val navigator by lazy {
        SupportFragmentNavigator().initNavigator(this, supportFragmentManager) {
            // Records each shown screen key, which is how the router finds its flow position.
            GetIDSDK.di!!.getRepository().flowRepository().onScreenShown(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        // Runs only on first creation, so a recreated activity keeps its restored fragment instead
        // of advancing the flow.
        if (savedInstanceState == null) navigation.router().navigateToNextFlowScreen()
    }

    override fun onResume() {
        super.onResume()
        navigation.navigatorHolder().setNavigator(navigator)
    }

    override fun onPause() {
        navigation.navigatorHolder().removeNavigator()
        super.onPause()
    }

    override fun onNavigateUp() = true.also { onBackPressed() }
}
