/*
 * Lets the user choose where the document image comes from. Two code-built buttons forward clicks
 * to a presenter, which sends the flow router to the library photo screen or to the front camera
 * photo screen.
 */
package com.sdk.getidlib.presentation.features.document_type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.navigation.FlowRouter
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.presentation.global.BasePresenterImpl

internal class PickDocumentImageFragment : Fragment(), PickDocumentImageContract.View {

    /**
     * Read at construction, so GetIDSDK.start must have run before this fragment is created.
     */
    private val presenter = PickDocumentImagePresenter(GetIDSDK.di!!.getNavigation().router())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        presenter.view = this
        return LinearLayout(context).apply {
            // LinearLayout is horizontal by default, so the buttons sit side by side; the library
            // button is child 0 and the camera button child 1.
            addView(button(R.string.document_image_library) { presenter.showDocumentImageLibrary() })
            addView(button(R.string.document_image_camera) { presenter.showDocumentImageCamera() })
        }
    }

    private fun button(title: Int, onClick: () -> Unit) = Button(context).apply {
        setText(title)
        setOnClickListener { onClick() }
    }
}

internal class PickDocumentImagePresenter(private val router: FlowRouter) :
    BasePresenterImpl<PickDocumentImageContract.View>(), PickDocumentImageContract.Presenter {

    override lateinit var view: PickDocumentImageContract.View

    override fun showDocumentImageLibrary() = router.navigateTo(Screens.LibraryPhotoDocument)

    override fun showDocumentImageCamera() = router.navigateTo(Screens.FrontPhotoDocument)
}
