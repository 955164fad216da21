/*
 * Guideline screen contract: the view switches toolbar mode and title, while the presenter exposes
 * the document composition, the locale direction and recolouring of an SVG string.
 */
package com.sdk.getidlib.presentation.features.guidelines

import com.sdk.getidlib.presentation.features.photo_document.DocumentState
import com.sdk.getidlib.presentation.global.BaseContract
import com.sdk.getidlib.ui.common.ActionBarMode

internal interface BaseGuidelineContract {
    interface View : BaseContract.View {
        fun changeToolbarMode(mode: ActionBarMode)
        fun changeTitleToolbar(title: String)
    }

    interface Presenter : BaseContract.Presenter<View> {
        var formTitleScreen: String?
        val composition: DocumentState
        val defaultComposition: DocumentState
        fun isRTL(): Boolean
        fun updateDesignColor(svg: String): String
    }
}
