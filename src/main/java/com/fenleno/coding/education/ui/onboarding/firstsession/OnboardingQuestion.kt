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
     * orderNumber takes DrawableResources ids, not plain numbers. PAGE_1 uses DrawableResources._5
     * twice, so the same value can repeat within a page.
     */
    PAGE_1(
        questionResId = StringResourceIds.onb_2_question_1,
        options = listOf(
            OnboardingAnswer(
                textResId = StringResourceIds.onb_2_answer_1_1,
                iconResId = DrawableResources.ic_career_d,
                iconSelectedResId = DrawableResources.ic_career_l,
                orderNumber = DrawableResources._82
            ),
            OnboardingAnswer(
                textResId = StringResourceIds.onb_2_answer_1_2,
                iconResId = DrawableResources.ic_interest_d,
                iconSelectedResId = DrawableResources.ic_interest_l,
                orderNumber = DrawableResources._5
            ),
            OnboardingAnswer(
                textResId = StringResourceIds.onb_2_answer_1_3,
                iconResId = DrawableResources.ic_hobby_d,
                iconSelectedResId = DrawableResources.ic_hobby_l,
                orderNumber = DrawableResources._1
            ),
            OnboardingAnswer(
                textResId = StringResourceIds.onb_2_answer_1_4,
                iconResId = DrawableResources.ic_academic_d,
                iconSelectedResId = DrawableResources.ic_academic_l,
                orderNumber = DrawableResources._5
            ),
            OnboardingAnswer(
                textResId = StringResourceIds.onb_2_answer_1_5,
                iconResId = DrawableResources.ic_other_d,
                iconSelectedResId = DrawableResources.ic_other_l,
                orderNumber = DrawableResources._7
            )
        ),
    ),

    /**
     * PAGE_2 also repeats an orderNumber, DrawableResources._9. It reuses the web, hobby and other
     * icons found on other pages.
     */
    PAGE_2(
        questionResId = StringResourceIds.onb_2_question_2,
        options = listOf(
            OnboardingAnswer(
                textResId = StringResourceIds.onb_2_answer_2_1,
                iconResId = DrawableResources.ic_student_d,
                iconSelectedResId = DrawableResources.ic_student_l,
                orderNumber = DrawableResources._9
            ),
            OnboardingAnswer(
                textResId = StringResourceIds.onb_2_answer_2_2,
                iconResId = DrawableResources.ic_web_d,
                iconSelectedResId = DrawableResources.ic_web_l,
                orderNumber = DrawableResources._9
            ),
            OnboardingAnswer(
                textResId = StringResourceIds.onb_2_answer_2_3,
                iconResId = DrawableResources.ic_work_another_d,
                iconSelectedResId = DrawableResources.ic_work_another_l,
                orderNumber = DrawableResources._67
            ),
            OnboardingAnswer(
                textResId = StringResourceIds.onb_2_answer_2_4,
                iconResId = DrawableResources.ic_hobby_d,
                iconSelectedResId = DrawableResources.ic_hobby_l,
                orderNumber = DrawableResources._7
            ),
            OnboardingAnswer(
                textResId = StringResourceIds.onb_2_answer_2_5,
                iconResId = DrawableResources.ic_other_d,
                iconSelectedResId = DrawableResources.ic_other_l,
                orderNumber = DrawableResources._8
            )
        ),
    ),

    /**
     * The first option passes neither iconResId nor iconSelectedResId, so both take
     * OnboardingAnswer's defaults. Code that shows options must cope with an answer that has no
     * icons given.
     */
    PAGE_3(
        questionResId = StringResourceIds.onb_2_question_3,
        options = listOf(
            OnboardingAnswer(
                textResId = StringResourceIds.onb_2_answer_3_1,
                orderNumber = DrawableResources._72
            ),
            OnboardingAnswer(
                textResId = StringResourceIds.onb_2_answer_3_2,
                iconResId = DrawableResources.ic_little_d,
                iconSelectedResId = DrawableResources.ic_little_l,
                orderNumber = DrawableResources._13
            ),
            OnboardingAnswer(
                textResId = StringResourceIds.onb_2_answer_3_3,
                iconResId = DrawableResources.ic_intermediate_d,
                iconSelectedResId = DrawableResources.ic_intermediate_l,
                orderNumber = DrawableResources._9
            ),
            OnboardingAnswer(
                textResId = StringResourceIds.onb_2_answer_3_4,
                iconResId = DrawableResources.ic_advanced_d,
                iconSelectedResId = DrawableResources.ic_advanced_l,
                orderNumber = DrawableResources._6
            )
        ),
    ),

    /**
     * PAGE_4 has five options while PAGE_3 has four, so the option count differs from page to
     * page.
     */
    PAGE_4(
        questionResId = StringResourceIds.onb_2_question_4,
        options = listOf(
            OnboardingAnswer(
                textResId = StringResourceIds.onb_2_answer_4_1,
                iconResId = DrawableResources.ic_web_d,
                iconSelectedResId = DrawableResources.ic_web_l,
                orderNumber = DrawableResources._13
            ),
            OnboardingAnswer(
                textResId = StringResourceIds.onb_2_answer_4_2,
                iconResId = DrawableResources.ic_android_d,
                iconSelectedResId = DrawableResources.ic_android_l,
                orderNumber = DrawableResources._22
            ),
            OnboardingAnswer(
                textResId = StringResourceIds.onb_2_answer_4_3,
                iconResId = DrawableResources.ic_game_d,
                iconSelectedResId = DrawableResources.ic_game_l,
                orderNumber = DrawableResources._24
            ),
            OnboardingAnswer(
                textResId = StringResourceIds.onb_2_answer_4_4,
                iconResId = DrawableResources.ic_ai_d,
                iconSelectedResId = DrawableResources.ic_ai_l,
                orderNumber = DrawableResources._32
            ),
            OnboardingAnswer(
                textResId = StringResourceIds.onb_2_answer_4_5,
                iconResId = DrawableResources.ic_data_d,
                iconSelectedResId = DrawableResources.ic_data_l,
                orderNumber = DrawableResources._9
            )
        ),
    )
}
