/*
 * Finds the next unanswered question of a content within the currently selected section. A
 * question counts as answered if any of the matching tests holds an answer for it.
 */
package com.fenleno.coding.education

import com.fenleno.coding.education.model.Content
import com.fenleno.coding.education.model.Question
import com.fenleno.coding.education.model.Test

internal class QuestionFinder(
    private val content: Content,
    private val model: MainViewModel
) : (List<Test>) -> Question? {

    override fun invoke(testList: List<Test>): Question? {
        val answeredQuesIds = arrayListOf<Int>()
        // Throws if no section is selected, because of the non-null assertion.
        val tests =
            testList.filter { test ->
                test.sectionId == model.selectedSection.value!!.sectionId &&
                        test.lectureId == content.lectureId
            }
        tests.forEach { test ->
            test.answers.forEach { answer ->
                answeredQuesIds.add(answer.questionId)
            }
        }
        val next = content.questions.filter { question ->
            !answeredQuesIds.contains(question.questionId)
        }.firstOrNull()

        // Holds every remaining question in order, so its first item equals next.
        // QuestionReadyHandler reads index 1 as the following question.
        model.questionsState.value = content.questions.filter { question ->
            !answeredQuesIds.contains(question.questionId)
        }
        // The flag is true once every question of the content has been answered.
        model.questionFlag.value = next == null
        return next
    }

}
