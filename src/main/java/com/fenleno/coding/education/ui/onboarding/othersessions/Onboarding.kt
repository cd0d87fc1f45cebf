/*
 * Lists three onboarding pages, PAGE_1 to PAGE_3 with ordinals 0 to 2, each holding a main image,
 * a second image, a title and a subtitle as Android resource ids.
 */
package com.fenleno.coding.education.ui.onboarding.othersessions

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.fenleno.coding.education.R

@Keep
enum class Onboarding(
    @DrawableRes val imageResId: Int,
    @DrawableRes val image2ResId: Int,
    @StringRes val title: Int,
    @StringRes val subtitle: Int
) {
    PAGE_1(
        imageResId = R.drawable.img_onboarding_textlesson_2,
        image2ResId = R.drawable.img_onboarding_textlesson_1,
        title = R.string.onboarding_title_1,
        subtitle = R.string.onboarding_subtitle_1
    ),
    PAGE_2(
        imageResId = R.drawable.img_onboarding_videolesson_2,
        image2ResId = R.drawable.img_onboarding_videolesson_1,
        title = R.string.onboarding_title_2,
        subtitle = R.string.onboarding_subtitle_2
    ),
    PAGE_3(
        imageResId = R.drawable.img_onboarding_quizzes_2,
        image2ResId = R.drawable.img_onboarding_quizzes_1,
        title = R.string.onboarding_title_3,
        subtitle = R.string.onboarding_subtitle_3
    );
}
