package com.sdk.getidlib.presentation.features.document_type

import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.navigation.FlowRouter
import com.sdk.getidlib.presentation.global.BasePresenterImpl

internal class PickDocumentImagePresenter(private val router: FlowRouter) :
    BasePresenterImpl<PickDocumentImageContract.View>(), PickDocumentImageContract.Presenter {

    override lateinit var view: PickDocumentImageContract.View

    override fun showDocumentImageLibrary() = router.navigateTo(Screens.LibraryPhotoDocument)

    override fun showDocumentImageCamera() = router.navigateTo(Screens.FrontPhotoDocument)
}
