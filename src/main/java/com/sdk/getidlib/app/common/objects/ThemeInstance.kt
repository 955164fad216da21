package com.sdk.getidlib.app.common.objects

/** Hex colours, which a host app may set. */
data class Theme(var accentColor: String? = "#9C77E0", var successColor: String? = "#47DAAE")

object ThemeInstance {
    var theme = Theme()
}
