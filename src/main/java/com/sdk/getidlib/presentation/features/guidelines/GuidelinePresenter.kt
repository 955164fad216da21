package com.sdk.getidlib.presentation.features.guidelines

import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository

internal class GuidelinePresenter(
    documentTypeRepository: DocumentTypeRepository,
    override var titleScreen: String,
) : BaseGuidelinePresenter(documentTypeRepository)
