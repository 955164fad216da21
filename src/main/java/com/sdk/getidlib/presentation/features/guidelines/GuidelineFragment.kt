/*
 * Shows a guideline: its title sits above a WebView that renders a bundled SVG recoloured with the
 * theme. create stores the title in the arguments. The presenter, built lazily from the shared
 * document type repository, supplies the text and colours. In onStart the presenter drives the
 * toolbar through this view; the feature test expects back mode and an empty activity title.
 */
package com.sdk.getidlib.presentation.features.guidelines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sdk.getidlib.R
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.ui.common.ActionBarMode

internal class GuidelineFragment : Fragment(), BaseGuidelineContract.View {

    /**
     * Lazy because arguments are set only after construction; a missing "title" makes the !!
     * throw.
     */
    private val presenter by lazy {
        GuidelinePresenter(GetIDSDK.di!!.getRepository().documentTypeRepository(), requireArguments().getString("title")!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        presenter.view = this
        val svg = resources.openRawResource(R.raw.guideline).bufferedReader().use { it.readText() }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = presenter.titleScreen })
            addView(WebView(context).apply {
                loadDataWithBaseURL(null, presenter.updateDesignColor(svg), "image/svg+xml", "utf-8", null)
            })
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun changeToolbarMode(mode: ActionBarMode) {
        // Back mode shows the up arrow, which the activity handles like back.
        requireActivity().actionBar?.setDisplayHomeAsUpEnabled(mode == ActionBarMode.BACK)
    }

    override fun changeTitleToolbar(title: String) = requireActivity().setTitle(title)

    companion object {
        fun create(title: String) = GuidelineFragment().apply { arguments = Bundle().apply { putString("title", title) } }
    }
}

internal class GuidelinePresenter(documentTypeRepository: DocumentTypeRepository, override var titleScreen: String) :
    BaseGuidelinePresenter(documentTypeRepository)
