/*
 * Picks the text lessons for a language from the repository data.
 */
package com.fenleno.coding.education

import com.fenleno.coding.education.model.ContentDTO
import com.fenleno.coding.education.ui.home.language.Language
import repository.ContentRepository

internal class LanguageContentsSelector : (Language?) -> List<ContentDTO>? {

    override fun invoke(language: Language?): List<ContentDTO>? {
        // A null language falls back to English. Any other language, missing data or missing
        // lessons yields null.
        return when (language ?: Language.ENGLISH) {
            Language.ENGLISH -> ContentRepository.getData()?.textLessons?.english
            Language.SPANISH -> ContentRepository.getData()?.textLessons?.spanish
            else -> null
        }
    }

    /**
     * A single shared instance, since the selector holds no state.
     */
    companion object {
        val instance = LanguageContentsSelector()
    }
}
