/*
 * Keeps the document composition, which is front and back until changed, and tells whether the
 * default locale lays out right to left.
 */
package com.sdk.getidlib.model.data.repository.document_type

import android.text.TextUtils
import android.view.View
import com.sdk.getidlib.presentation.features.photo_document.DocumentState
import java.util.Locale

class DocumentTypeRepository {
    val defaultComposition = DocumentState.FRONT_AND_BACK
    var composition = defaultComposition

    fun getIsRTL() = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
}
