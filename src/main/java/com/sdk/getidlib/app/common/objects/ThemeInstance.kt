/*
 * Process-wide theme; its hex colours recolour the guideline illustrations.
 */
package com.sdk.getidlib.app.common.objects

data class Theme(var accentColor: String? = "#9C77E0", var successColor: String? = "#47DAAE")

object ThemeInstance {
    var theme = Theme()
}
