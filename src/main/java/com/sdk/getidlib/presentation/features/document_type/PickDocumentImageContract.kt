/*
 * Pairs an empty marker view with a presenter that opens a document image from the library or the
 * camera.
 */
package com.sdk.getidlib.presentation.features.document_type

import com.sdk.getidlib.presentation.global.BaseContract

internal interface PickDocumentImageContract {
    interface View : BaseContract.View {
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun showDocumentImageLibrary()
        fun showDocumentImageCamera()
    }
}
