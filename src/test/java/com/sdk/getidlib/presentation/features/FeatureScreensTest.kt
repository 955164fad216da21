/*
 * Checks the guideline and document-picking screens. The guideline view must show its title, set
 * back mode with an empty activity title and load the theme-recoloured SVG. The presenter's colour
 * mapping, composition and RTL check are tested directly, and the pick buttons must navigate.
 */
package com.sdk.getidlib.presentation.features

import android.app.ActionBar.DISPLAY_HOME_AS_UP
import android.webkit.WebView
import android.widget.*
import com.sdk.getidlib.*
import com.sdk.getidlib.app.common.objects.*
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.presentation.features.guidelines.GuidelinePresenter
import com.sdk.getidlib.presentation.features.photo_document.DocumentState.*
import java.util.Locale
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeatureScreensTest {

    @Test
    fun guidelineScreenShowsItsTitleAndThemedIllustrationInBackMode() {
        // The theme is process-wide, so it is set before the screen is built.
        ThemeInstance.theme = Theme("#FF640A")
        val activity = startFlow(Screens.PassportGuideline.item)
        val view = activity.shownView as LinearLayout
        assertEquals("Passport", (view.getChildAt(0) as TextView).text)
        assertEquals(DISPLAY_HOME_AS_UP, activity.actionBar!!.displayOptions and DISPLAY_HOME_AS_UP)
        assertEquals("", activity.actionBar!!.title)
        // 0.9 of the accent FF640A, that is (255,100,10), gives (229.5,90,9).
        assertTrue(shadowOf(view.getChildAt(1) as WebView).lastLoadDataWithBaseURL.data.contains("rgb(229.5,90.0,9.0)"))
        activity.onNavigateUp()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun presenterScalesTheThemeColoursAndReadsTheDocumentTypeRepository() {
        ThemeInstance.theme = Theme("#FF640A")
        val presenter = GuidelinePresenter(DocumentTypeRepository().apply { composition = FRONT }, "")
        assertEquals(
            "rgb(229.5,90.0,9.0) rgb(127.5,50.0,5.0) rgb(102.0,40.0,4.0) rgb(102.0,40.0,4.0) rgb(71.0,218.0,174.0) #9c77e0",
            presenter.updateDesignColor("#9C77E0 #4C3B82 #30295E #1C1341 #47DAAE #9c77e0"),
        )
        assertEquals(listOf(FRONT, FRONT_AND_BACK), listOf(presenter.composition, presenter.defaultComposition))
        // Locale.setDefault is process-wide, so English is set back afterwards.
        Locale.setDefault(Locale("ar"))
        assertTrue(presenter.isRTL())
        Locale.setDefault(Locale.ENGLISH)
        assertFalse(presenter.isRTL())
    }

    @Test
    fun pickDocumentImageButtonsOpenLibraryAndCamera() {
        val activity = startFlow(Screens.PickDocumentImage.item)
        val buttons = activity.shownView as LinearLayout
        buttons.getChildAt(0).performClick()
        assertEquals("LibraryPhotoDocument", activity.shownTitle)
        buttons.getChildAt(1).performClick()
        assertEquals("FrontPhotoDocument", activity.shownTitle)
    }
}
