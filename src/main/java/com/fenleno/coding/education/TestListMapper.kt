/*
 * Collects the tests of the selected section and publishes them. It counts their true, false and
 * skip answers and the total number of questions across the contents. It sets the completion flag
 * once the answers reach that total. It returns the contents not yet taken.
 */
package com.fenleno.coding.education

import com.fenleno.coding.education.model.Content
import com.fenleno.coding.education.model.ResultType
import com.fenleno.coding.education.model.Test

internal class TestListMapper(
    private val model: MainViewModel,
    private val contents: List<Content>
) : (List<Test>) -> List<Content> {

    override fun invoke(testList: List<Test>): List<Content> {
        val results = arrayListOf<ResultType>()
        val tests =
            testList.filter { test -> test.sectionId == model.selectedSection.value?.sectionId }
        model.testsState.value = tests

        val answers = tests.map { test -> test.answers } // answers for content test
        var answersNumber = 0
        for (answerList in answers) {
            answersNumber += answerList.size
            for (answer in answerList) {
                results.add(answer.resultType)
            }
        }
        // Counts questions across every given content, not only those of the selected section.
        val numbOfContent = contents.map { it.questions }.flatten().size
        model.sectionCount.value = numbOfContent

        // Order matters to readers: true count first, then false, then skip.
        model.sectionIdList.value = listOf(
            results.count { it == ResultType.TRUE },
            results.count { it == ResultType.FALSE },
            results.count { it == ResultType.SKIP }
        )
        // Uses the full, unfiltered test list together with the selected section.
        val alreadyTakenTests = model.getTestIdsForSection(testList, model.selectedSection.value)
        val list =
            contents.filter { !alreadyTakenTests.contains(it.contentId) }
        // With 10 questions and 10 or more answers the section counts as complete. An empty
        // content list gives a total of 0, so it is always complete.
        if (answersNumber >= numbOfContent) {
            model.completionFlag.value = true
        } else {
            model.completionFlag.value = false
        }
        return list
    }

}
