/*
 * Holds the resource ids for the screen shown after the onboarding game: a page image, a title
 * string, a second image, an image of text and a confetti animation from raw resources.
 */
package com.fenleno.coding.education.ui.onboarding.firstsession

import androidx.annotation.Keep
import app.resources.DrawableResources
import app.resources.RawIds
import app.resources.StringResourceIds

@Keep
enum class OnboardingGameResult(
    val pageImage: Int,
    val pageTitle: Int,
    val pageImage2: Int,
    val pageImageText: Int,
    val pageAnimation: Int,
) {
    PAGE_1(
        pageImage = DrawableResources.img_onb_words,
        pageTitle = StringResourceIds.you_will_be_a_great_developer,
        pageImage2 = DrawableResources.img_onb_success,
        pageImageText = DrawableResources.img_onb_text_2,
        pageAnimation = RawIds.animation_confetti,
    ),
}
