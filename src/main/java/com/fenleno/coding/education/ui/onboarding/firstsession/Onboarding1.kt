/*
 * Lists the three onboarding pages in declaration order, each pairing a title string, a body text
 * string and a raw resource id in lottieLightResId.
 */
package com.fenleno.coding.education.ui.onboarding.firstsession

import androidx.annotation.Keep
import app.resources.RawIds
import app.resources.StringResourceIds

@Keep
enum class Onboarding1(val titleResId: Int, val textResId: Int, val lottieLightResId: Int) {
    PAGE_1(
        StringResourceIds.onb_1_title_1, StringResourceIds.onb_1_text_1, RawIds.onb1
    ),
    PAGE_2(
        StringResourceIds.onb_1_title_2, StringResourceIds.onb_1_text_2, RawIds.lottie_versatile
    ),
    PAGE_3(
        StringResourceIds.onb_1_title_3, StringResourceIds.onb_1_text_3, RawIds.lottie_top_l
    );
}
