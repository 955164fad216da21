/*
 * Shared presenter base for guideline screens: it sets a back-arrow toolbar with an empty title on
 * start, forwards RTL and composition queries to the document type repository, and recolours SVG
 * markup to the theme. Subclasses supply titleScreen.
 */
package com.sdk.getidlib.presentation.features.guidelines

import android.graphics.Color
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.helpers.getEmpty
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.presentation.features.photo_document.DocumentState
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode
import com.sdk.getidlib.utils.ColorUtils

internal abstract class BaseGuidelinePresenter(
    val documentTypeRepository: DocumentTypeRepository,
) : BasePresenterImpl<BaseGuidelineContract.View>(), BaseGuidelineContract.Presenter {

    override lateinit var view: BaseGuidelineContract.View
    override var formTitleScreen: String? = null
    abstract var titleScreen: String

    override fun onStart() {
        super.onStart()
        view.changeToolbarMode(ActionBarMode.BACK)
        view.changeTitleToolbar(String.getEmpty())
    }

    /**
     * Reads RTL and composition state from the repository on every call instead of caching it.
     */
    override fun isRTL(): Boolean = documentTypeRepository.getIsRTL()
    override val composition: DocumentState
        get() = documentTypeRepository.composition
    override val defaultComposition: DocumentState
        get() = documentTypeRepository.defaultComposition

    /**
     * Matching is case-sensitive, so lowercase spellings of these fills stay unchanged; four fills
     * get scaled accent shades and one gets the full success colour.
     */
    override fun updateDesignColor(svg: String): String {
        return svg.replace("#9C77E0", getRgb(ThemeInstance.theme.accentColor, 0.9), false)
            .replace("#4C3B82", getRgb(ThemeInstance.theme.accentColor, 0.5), false)
            .replace("#30295E", getRgb(ThemeInstance.theme.accentColor, 0.4), false)
            .replace("#1C1341", getRgb(ThemeInstance.theme.accentColor, 0.4), false)
            .replace("#47DAAE", getRgb(ThemeInstance.theme.successColor, 1.0), false)
    }

    /**
     * The colour string must be non-null; each channel becomes a Double, so red 200 at 0.5 gives
     * 100.0 and 255 at 0.9 gives 229.5.
     */
    private fun getRgb(hex: String?, coef: Double): String {
        val color = ColorUtils.parse(hex!!)
        val r: Double = Color.red(color) * coef
        val g: Double = Color.green(color) * coef
        val b: Double = Color.blue(color) * coef
        return "rgb($r,$g,$b)"
    }

}
