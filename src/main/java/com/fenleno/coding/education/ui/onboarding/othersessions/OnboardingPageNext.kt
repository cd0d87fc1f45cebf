/*
 * Holds each onboarding page's two drawables plus its title and subtitle string ids.
 * OnboardingPageFragment picks an entry by ordinal using its page index. So the order PAGE_1,
 * PAGE_2, PAGE_3 must match indices 0, 1, 2 from OnboardingNextActivity.
 */
package com.fenleno.coding.education.ui.onboarding.othersessions

import androidx.annotation.Keep
import app.resources.DrawableResources
import app.resources.StringResourceIds

/**
 * Stops code shrinking from removing or renaming the enum.
 */
@Keep
enum class OnboardingPageNext(
  val imageResId: Int,
  val image2ResId: Int,
  val title: Int,
  val subtitle: Int
) {
  PAGE_1(
    DrawableResources.img_onboarding_textlesson_2,
    DrawableResources.img_onboarding_textlesson_1,
    StringResourceIds.onboarding_title_1,
    StringResourceIds.onboarding_subtitle_1
  ),
  PAGE_2(
    DrawableResources.img_onboarding_videolesson_2,
    DrawableResources.img_onboarding_videolesson_1,
    StringResourceIds.onboarding_title_2,
    StringResourceIds.onboarding_subtitle_2
  ),
  PAGE_3(
    DrawableResources.img_onboarding_quizzes_2,
    DrawableResources.img_onboarding_quizzes_1,
    StringResourceIds.onboarding_title_3,
    StringResourceIds.onboarding_subtitle_3
  )
}
