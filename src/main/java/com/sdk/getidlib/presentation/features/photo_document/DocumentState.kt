/*
 * Sides of a document to capture: front only, or front and back.
 */
package com.sdk.getidlib.presentation.features.photo_document

enum class DocumentState { FRONT, FRONT_AND_BACK }
