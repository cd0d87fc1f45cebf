/*
 * The lesson languages offered in the picker, each with a name string, a flag drawable and a
 * coming-soon flag. The declaration order is the order in which the picker lists them.
 */
package com.fenleno.coding.education.ui.home.language

import app.resources.DrawableResources
import app.resources.StringResourceIds

enum class LanguageOption(
    val nameResId: Int,
    val flagResId: Int,
    val soon: Boolean
) {
    ENGLISH(
        StringResourceIds.english,
        DrawableResources.flag_english,
        false
    ),
    SPANISH(
        StringResourceIds.spanish,
        DrawableResources.flag_spanish,
        false
    ),
    FRENCH(
        StringResourceIds.french,
        DrawableResources.flag_french,
        false
    ),
    /**
     * The only entry with soon set to true. The picker blocks this constant by identity, not by
     * checking soon.
     */
    PORTUGUESE(
        StringResourceIds.portuguese,
        DrawableResources.flag_portuguese,
        true
    )
}
