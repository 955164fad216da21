/*
 * Adds String.getEmpty(), which returns the empty string.
 */
package com.sdk.getidlib.helpers

fun String.Companion.getEmpty() = ""
