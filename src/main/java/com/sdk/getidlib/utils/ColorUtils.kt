/*
 * Wraps Color.parseColor, which throws IllegalArgumentException for unrecognised colour text.
 */
package com.sdk.getidlib.utils

import android.graphics.Color

object ColorUtils {
    fun parse(hex: String) = Color.parseColor(hex)
}
