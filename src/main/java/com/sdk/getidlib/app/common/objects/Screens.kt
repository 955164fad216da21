/*
 * Declares each screen the verification flow can open as a singleton Cicerone screen. Plain title
 * screens render a TitleFragment labelled with their own screen key. Guideline screens hand a
 * fixed title to GuidelineFragment, and Form shows a title set on it before navigation. Flow lists
 * name screens by screen key, so renaming an object changes which flow entries point to it.
 */
package com.sdk.getidlib.app.common.objects

import androidx.fragment.app.Fragment
import com.sdk.getidlib.presentation.features.document_type.PickDocumentImageFragment
import com.sdk.getidlib.presentation.features.guidelines.GuidelineFragment
import com.sdk.getidlib.presentation.global.TitleFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

object Screens {
    object Consent : TitleScreen()
    object ChooseDocumentType : TitleScreen()
    object FrontPhotoDocument : TitleScreen()
    object BackPhotoDocument : TitleScreen()
    object LibraryPhotoDocument : TitleScreen()
    object Selfie : TitleScreen()
    object VideoRecording : TitleScreen()
    object VideoRecordingPreview : TitleScreen()
    object LivenessCheck : TitleScreen()
    object Loading : TitleScreen()
    object ThankYou : TitleScreen()
    object SelfieGuideline : GuidelineScreen("Selfie")
    object PassportGuideline : GuidelineScreen("Passport")
    object FrontGuideline : GuidelineScreen("Front of the document")
    object BackGuideline : GuidelineScreen("Back of the document")

    object Form : SupportAppScreen() {
        var title: String? = null
        /**
         * Falls back to the screen key while title is null; as a singleton, a title once set stays
         * for every later Form.
         */
        override fun getFragment() = TitleFragment.create(title ?: screenKey)
    }

    object PickDocumentImage : SupportAppScreen() {
        override fun getFragment(): Fragment = PickDocumentImageFragment()
    }

    open class TitleScreen : SupportAppScreen() {
        override fun getFragment() = TitleFragment.create(screenKey)
    }

    open class GuidelineScreen(private val title: String) : SupportAppScreen() {
        override fun getFragment(): Fragment = GuidelineFragment.create(title)
    }
}
