package com.sdk.getidlib.presentation.global

import android.view.View.OnClickListener
import androidx.annotation.StringRes

/**
 * @param onClickListener will be used only for click event on view.
 */
data class ButtonErrorModel(
    @StringRes val titleRes: Int,
    val onClickListener: OnClickListener,
)
