package com.sdk.getidlib.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.sdk.getidlib.R
import com.sdk.getidlib.app.navigation.SupportFragmentNavigator
import com.sdk.getidlib.config.GetIDSDK

class GetIDActivity : FragmentActivity() {

    private val di get() = GetIDSDK.di!!

    private val navigator by lazy {
        SupportFragmentNavigator().initNavigator(this, supportFragmentManager) {
            di.getRepository().flowRepository().onScreenShown(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        if (savedInstanceState == null) di.getNavigation().router().navigateToNextFlowScreen()
    }

    override fun onResume() {
        super.onResume()
        di.getNavigation().navigatorHolder().setNavigator(navigator)
    }

    override fun onPause() {
        di.getNavigation().navigatorHolder().removeNavigator()
        super.onPause()
    }

    /** The action bar's back arrow. */
    override fun onNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
