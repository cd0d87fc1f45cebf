/*
 * Defines the onboarding survey as data: four questions, each with a question string and an
 * ordered list of answers. Each answer carries an answer string, dark and light icon ids and a
 * rate. PAGE_1, PAGE_2 and PAGE_4 offer five answers, and PAGE_3 offers four. No entry passes
 * showContinueBtn, so it starts false on all four. Enum constants are single instances, so setting
 * it on one entry is seen by every reader until it is set again.
 */
package com.fenleno.coding.education.ui.onboarding.firstsession

import androidx.annotation.Keep
import app.resources.DrawableResources
import app.resources.StringResourceIds

@Keep
enum class OnboardingQuestion(
    val questionResId: Int,
    val options: List<OnboardingAnswer>,
    var showContinueBtn: Boolean = false
) {
    /**
     * rate takes DrawableResources ids, not plain numbers. PAGE_1 uses DrawableResources._5
     * twice, so the same value can repeat within a page.
     */
    PAGE_1(
        questionResId = StringResourceIds.onb_2_question_1,
        options = listOf(
            OnboardingAnswer(
                answerResId = StringResourceIds.onb_2_answer_1_1,
                iconDarkResId = DrawableResources.ic_career_d,
                iconLightResId = DrawableResources.ic_career_l,
                rate = DrawableResources._82
            ),
            OnboardingAnswer(
                answerResId = StringResourceIds.onb_2_answer_1_2,
                iconDarkResId = DrawableResources.ic_interest_d,
                iconLightResId = DrawableResources.ic_interest_l,
                rate = DrawableResources._5
            ),
            OnboardingAnswer(
                answerResId = StringResourceIds.onb_2_answer_1_3,
                iconDarkResId = DrawableResources.ic_hobby_d,
                iconLightResId = DrawableResources.ic_hobby_l,
                rate = DrawableResources._1
            ),
            OnboardingAnswer(
                answerResId = StringResourceIds.onb_2_answer_1_4,
                iconDarkResId = DrawableResources.ic_academic_d,
                iconLightResId = DrawableResources.ic_academic_l,
                rate = DrawableResources._5
            ),
            OnboardingAnswer(
                answerResId = StringResourceIds.onb_2_answer_1_5,
                iconDarkResId = DrawableResources.ic_other_d,
                iconLightResId = DrawableResources.ic_other_l,
                rate = DrawableResources._7
            )
        ),
    ),

    /**
     * Second question, ordinal 1; entries run from PAGE_1 at ordinal 0 to PAGE_4 at ordinal 3 in
     * declaration order. Its first two answers share one rate id. Its hobby and other answers
     * reuse the icon pairs from PAGE_1, so changing those drawables changes both pages.
     */
    PAGE_2(
        questionResId = StringResourceIds.onb_2_question_2,
        options = listOf(
            OnboardingAnswer(
                answerResId = StringResourceIds.onb_2_answer_2_1,
                iconDarkResId = DrawableResources.ic_student_d,
                iconLightResId = DrawableResources.ic_student_l,
                rate = DrawableResources._9
            ),
            OnboardingAnswer(
                answerResId = StringResourceIds.onb_2_answer_2_2,
                iconDarkResId = DrawableResources.ic_web_d,
                iconLightResId = DrawableResources.ic_web_l,
                rate = DrawableResources._9
            ),
            OnboardingAnswer(
                answerResId = StringResourceIds.onb_2_answer_2_3,
                iconDarkResId = DrawableResources.ic_work_another_d,
                iconLightResId = DrawableResources.ic_work_another_l,
                rate = DrawableResources._67
            ),
            OnboardingAnswer(
                answerResId = StringResourceIds.onb_2_answer_2_4,
                iconDarkResId = DrawableResources.ic_hobby_d,
                iconLightResId = DrawableResources.ic_hobby_l,
                rate = DrawableResources._7
            ),
            OnboardingAnswer(
                answerResId = StringResourceIds.onb_2_answer_2_5,
                iconDarkResId = DrawableResources.ic_other_d,
                iconLightResId = DrawableResources.ic_other_l,
                rate = DrawableResources._8
            )
        ),
    ),

    /**
     * Third question, and the only one with four answers. Its first answer passes no icon ids, so
     * it takes OnboardingAnswer's default icon values, while the other three set both dark and
     * light icons. Their icons run little, intermediate, advanced in list order.
     */
    PAGE_3(
        questionResId = StringResourceIds.onb_2_question_3,
        options = listOf(
            OnboardingAnswer(
                answerResId = StringResourceIds.onb_2_answer_3_1,
                rate = DrawableResources._72
            ),
            OnboardingAnswer(
                answerResId = StringResourceIds.onb_2_answer_3_2,
                iconDarkResId = DrawableResources.ic_little_d,
                iconLightResId = DrawableResources.ic_little_l,
                rate = DrawableResources._13
            ),
            OnboardingAnswer(
                answerResId = StringResourceIds.onb_2_answer_3_3,
                iconDarkResId = DrawableResources.ic_intermediate_d,
                iconLightResId = DrawableResources.ic_intermediate_l,
                rate = DrawableResources._9
            ),
            OnboardingAnswer(
                answerResId = StringResourceIds.onb_2_answer_3_4,
                iconDarkResId = DrawableResources.ic_advanced_d,
                iconLightResId = DrawableResources.ic_advanced_l,
                rate = DrawableResources._6
            )
        ),
    ),

    /**
     * Fourth question. Its web answer reuses the icons of PAGE_2's second answer. Answers keep
     * their written order in each list, so reordering them changes which answer a list index
     * selects, and reordering entries changes each question's ordinal.
     */
    PAGE_4(
        questionResId = StringResourceIds.onb_2_question_4,
        options = listOf(
            OnboardingAnswer(
                answerResId = StringResourceIds.onb_2_answer_4_1,
                iconDarkResId = DrawableResources.ic_web_d,
                iconLightResId = DrawableResources.ic_web_l,
                rate = DrawableResources._13
            ),
            OnboardingAnswer(
                answerResId = StringResourceIds.onb_2_answer_4_2,
                iconDarkResId = DrawableResources.ic_android_d,
                iconLightResId = DrawableResources.ic_android_l,
                rate = DrawableResources._22
            ),
            OnboardingAnswer(
                answerResId = StringResourceIds.onb_2_answer_4_3,
                iconDarkResId = DrawableResources.ic_game_d,
                iconLightResId = DrawableResources.ic_game_l,
                rate = DrawableResources._24
            ),
            OnboardingAnswer(
                answerResId = StringResourceIds.onb_2_answer_4_4,
                iconDarkResId = DrawableResources.ic_ai_d,
                iconLightResId = DrawableResources.ic_ai_l,
                rate = DrawableResources._32
            ),
            OnboardingAnswer(
                answerResId = StringResourceIds.onb_2_answer_4_5,
                iconDarkResId = DrawableResources.ic_data_d,
                iconLightResId = DrawableResources.ic_data_l,
                rate = DrawableResources._9
            )
        ),
    )
}
