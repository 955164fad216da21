/*
 * Toolbar modes; BACK makes guideline screens show the up arrow.
 */
package com.sdk.getidlib.ui.common

enum class ActionBarMode { BACK }
