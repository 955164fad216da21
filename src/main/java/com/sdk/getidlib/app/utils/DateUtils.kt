/*
 * Current instant as ISO-8601 UTC text, readable back with Instant.parse.
 */
package com.sdk.getidlib.app.utils

import java.time.Instant

fun getCurrentDateTime() = Instant.now().toString()
