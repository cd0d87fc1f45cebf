/*
 * Turns course data into the values a view model exposes. A mapper builds Content objects from
 * ContentDTO rows, and each lecture-less row becomes a question on the content before it. Sections
 * are then derived from those contents. Function-type classes turn tests and duplicate tests into
 * course and section progress, pick a certificate tier from points, and filter lessons or
 * certificates. Most mappers hold the MainViewModel and read its LiveData values and helpers when
 * invoked, so results depend on the model's state at that moment. SectionProgressMapper also
 * changes the Section objects it is given and may reassign the selected section.
 */
package com.fenleno.coding.education

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenleno.coding.education.model.CertificateInfo
import com.fenleno.coding.education.model.Content
import com.fenleno.coding.education.model.ContentDTO
import com.fenleno.coding.education.model.DuplicateTest
import com.fenleno.coding.education.model.Lesson
import com.fenleno.coding.education.model.Level
import com.fenleno.coding.education.model.LessonType
import com.fenleno.coding.education.model.Question
import com.fenleno.coding.education.model.QuestionType
import com.fenleno.coding.education.model.Section
import com.fenleno.coding.education.model.SectionProgress
import com.fenleno.coding.education.model.Test
import com.fenleno.coding.education.model.TryAgainSection
import kotlin.jvm.internal.Ref

class MainViewModel {

      /**
       * Reads point.element only after the 1.5 second wait, so changes made to the ref during the
       * wait are included; for example, an element of 7 publishes 70.
       */
      suspend fun pointsDelay(point: Ref.IntRef) {
                kotlinx.coroutines.delay(1500)
                _certificateState.value = point.element * 10
            }

      /**
       * The completion flag is already false by the time the callback runs.
       */
      fun deleteSectionQuizzesCoroutine(runnable: Runnable) = runCoroutine.run {
                _completionFlag.value = false
                runnable.run()
            }

      /**
       * Runs the callback the same way but leaves the completion flag untouched.
       */
      fun deleteSectionTestsCoroutine(runnable: Runnable) = runCoroutine.run {
                runnable.run()
            }

        // --- Lessons Operator Map Class ---

      class LessonsBySectionFilter(val allVideoLessons: List<Lesson>) : (Section) -> List<Lesson> {
        /**
         * Keeps the lessons whose sectionId matches the given section, in their original order;
         * the result is empty if none match.
         */
        override fun invoke(section: Section) =
        allVideoLessons.filter { it.sectionId == section.sectionId }
      }

     /**
      * Always returns the sections unchanged, and passes the certificates through only while the
      * model's lesson type is TEXT.
      */
     private class CertificatesPairMapper(
        // Parameters remain val (immutable snapshot of input)
        private val sections: List<Section>,
        private val model: MainViewModel,

    ) : (List<CertificateInfo>) -> Pair<List<Section>, List<CertificateInfo>> {


        // Overriding the invoke operator function
        override fun invoke(certificates: List<CertificateInfo>): Pair<List<Section>, List<CertificateInfo>> {
            val p = Pair(sections, certificates)
            println(p)
            // The lesson type is read at invoke time; any other value, including null, yields an
            // empty certificate list.
            val validCertificates = if (model.lessonType.value == LessonType.TEXT) certificates else emptyList()
            return Pair(sections, validCertificates)
        }
    }

      object ContentDtoMapper : (List<ContentDTO>?) -> List<Content> {
        override fun invoke(dtos: List<ContentDTO>?): List<Content> {
                val contents = mutableListOf<Content>()
                // Null or empty input gives an empty list.
                if (dtos.isNullOrEmpty()) return contents

                // The correct option maps "A" to 0, "B" to 1 and "C" to 2; any other value,
                // including "D", maps to 3.
                dtos.forEach { dto ->
                    val index = when (dto.correctOption) {
                        "A" -> 0; "B" -> 1; "C" -> 2; else -> 3
                    }

                    // Splits the lecture text into steps on the literal separator "$%&"; a null
                    // lecture leaves the steps null.
                    val lectureSteps = dto.lecture?.split("$%&")
                    // Only the code "D" marks drag-and-drop; every other code is multiple choice.
                    val questionType = if (dto.questionType == "D") QuestionType.DRAG_DROP else QuestionType.MULTIPLE_CHOICE

                    val lastContent = contents.lastOrNull()
                    // A row without a lecture continues the previous content, taking the last
                    // question id plus one: ids 1 and 2 are followed by 3. last() cannot fail,
                    // because every Content is created holding one question.
                    val nextQuizId = if (dto.lecture == null && lastContent != null)
                        lastContent.questions.last().questionId + 1 else 1

                    val question = Question(
                        questionId = nextQuizId,
                        question = dto.question,
                        questionImgUrl = dto.questionImgUrl,
                        options = listOf(dto.optionA, dto.optionB, dto.optionC, dto.optionD),
                        answerIndex = index,
                        questionType = questionType
                    )
    
                    // The question is appended to the previous content even if the row names a
                    // different section. A lecture-less first row has nothing to join, so it
                    // starts a new Content.
                    if (dto.lecture == null && lastContent != null) {
                        lastContent.questions.add(question)
                    } else {
                        // Lecture ids count up only while consecutive contents share a section.
                        // For example, section 2 gets 1, 2, 3, and the first content of section 3
                        // restarts at 1.
                        val nextLectureId = if (lastContent != null &&
                            lastContent.sectionId == dto.sectionId.toInt()) {
                            lastContent.lectureId + 1
                        } else 1

                        // displayId falls back to sectionId when the DTO has none.
                        contents.add(
                            Content(
                                contentId = dto.contentId.toInt(),
                                sectionId = dto.sectionId.toInt(),
                                displayId = (dto.displayId ?: dto.sectionId).toInt(),
                                sectionName = dto.sectionName,
                                lectureId = nextLectureId,
                                lecture = lectureSteps,
                                lectureImgUrl = listOf(
                                    dto.lectureImgUrl1,
                                    dto.lectureImgUrl2,
                                    dto.lectureImgUrl3
                                ),
                                questions = mutableListOf(question)
                            )
                        )
                    }
                }

                return contents
            }
    }

      object SectionsFromContentsMapper : (List<Content>) -> List<Section> {
        /**
         * Builds one Section per content, then drops duplicates through toSet using Section
         * equality; toSet keeps the order of first appearance.
         */
        override fun invoke(allContents: List<Content>) =
        allContents.map { content -> Section(sectionId = content.sectionId, sectionName = content.sectionName, displayId = content.displayId) }.toSet().toList()
      }

      class SectionProgressLiveDataMapper(
        private val model: MainViewModel,
        private val sections: List<Section>,
        private val contents: List<Content>,
        private val tests: List<Test>,
        private val tryAgainSections: List<TryAgainSection>
    ) : (Boolean) -> LiveData<List<SectionProgress>> {
        /**
         * The subscription flag is fixed when this is invoked. The returned LiveData recomputes
         * section progress each time duplicateTests changes.
         */
        override fun invoke(subscribed: Boolean) =
        model.duplicateTests.map(SectionProgressMapper(sections, contents, model, tests, tryAgainSections, subscribed))
      }

        // LiveData Operator Functions

      object ContentIdsExtractor : (List<Lesson>) -> List<Int> {
        /**
         * Returns one id per lesson, keeping duplicates and order.
         */
        override fun invoke(lessons: List<Lesson>) = lessons.map(Lesson::contentId)
      }

      class CourseProgressLiveDataMapper(
        private val model: MainViewModel,
        private val subscribed: Boolean
    ) : (List<Content>) -> LiveData<Int> {
        /**
         * Recomputes the percentage each time testsLive emits, always against the same course
         * contents.
         */
        override fun invoke(courseContents: List<Content>) = model.testsLive.map(CourseProgressPercentMapper(subscribed, model, courseContents))
      }

     class CertificateForPointsResolver(
        private val level: Level?,
        private val model: MainViewModel
    ) : (Int?) -> CertificateInfo? {

        override fun invoke(points: Int?): CertificateInfo? {
            // Tiers are tried in the order Bronze, Silver, Gold, and the first whose minimum level
            // is met and whose point range holds the points wins. A null level or null points
            // gives no certificate.
            val resolvedCertificate = when {
                level == null || points == null -> null
                level.id >= CertificateInfo.Bronze.level &&
                        points in CertificateInfo.Bronze.pointRange -> CertificateInfo.Bronze
                level.id >= CertificateInfo.Silver.level &&
                        points in CertificateInfo.Silver.pointRange -> CertificateInfo.Silver
                level.id >= CertificateInfo.Gold.level &&
                        points in CertificateInfo.Gold.pointRange -> CertificateInfo.Gold
                else -> null
            }
            // points is non-null here, since null points already produced null. Progress is
            // written onto the returned certificate instance itself.
            resolvedCertificate?.apply { progress = model.calculateProgress(points!!, this) }
            return resolvedCertificate
        }
    }

    class CourseProgressPercentMapper(
        private val subscribed: Boolean,
        private val model: MainViewModel,
        private val contents: List<Content>
    ) : (List<Test>) -> Int {
        /**
         * Computes matched tests over contents, times 100, truncated: 3 of 8 gives 37. A zero
         * contents size gives NaN or Infinity, which toInt turns into 0 or Int.MAX_VALUE.
         * Unsubscribed users always get 0.
         */
        override fun invoke(courseTests: List<Test>) =
            if (subscribed)
                (model.filterTestsByContent(contents, courseTests).size.toDouble() / contents.size * 100).toInt()
            else 0
    }

    class SectionProgressMapper(
        private val sections: List<Section>?,
        private val contents: List<Content>,
        private val model: MainViewModel,
        private val tests: List<Test>,
        private val tryAgainSections: List<TryAgainSection>,
        private val subscribed: Boolean
    ) : (List<DuplicateTest>) -> List<SectionProgress> {
        override fun invoke(
            duplicateTestList: List<DuplicateTest>
        ): List<SectionProgress> {
            val sectionProgressList = mutableListOf<SectionProgress>()
            // Video-lesson sections are skipped, and null sections give an empty list.
            sections?.filter { section -> !section.isVideoLesson }?.forEach { currentSection ->
                val sectionContents = contents.filter { it.sectionId == currentSection.sectionId }
                val contentSize = sectionContents.size

                val sectionTestIds = model.getTestIdsForSection(tests, currentSection)

                // The share of this section's contents that have tests, as a percentage; it has
                // the same divide-by-zero behaviour as the course percentage.
                val percentage = ((sectionTestIds.size.toDouble() / contentSize) * 100)
                val tryAgainSectionIds = tryAgainSections.map { it.sectionId }
                // A section counts as try-again when the section numbered just before it is in the
                // try-again list.
                val isTryAgainSection = currentSection.sectionId - 1 in tryAgainSectionIds
                val isFirstSection = currentSection.sectionId == 1

                if (!isFirstSection && !isTryAgainSection && !subscribed) {
                    val previousSection = sections.firstOrNull { it.sectionId == currentSection.sectionId - 1 }
                    val prevContents = contents.filter { content ->
                        previousSection != null && content.sectionId == previousSection.sectionId
                    }
                    val prevContSize = prevContents.size
                    val prevSectionTestIds = model.getTestIdsForSection(tests, previousSection)
                }

                val duplicateTest =
                    duplicateTestList.filter { it.sectionId == currentSection.sectionId }

                val questionCount = model.countQuestions(contents, currentSection)
                // The grade comes only from this section's duplicate tests and its question count.
                val sectionGrade =
                    model.calculateGradeFromTests(null, duplicateTest, questionCount)

                // The try-again grade replaces the stored grade first, so a better computed grade
                // can still override it below.
                if (currentSection.sectionId in tryAgainSectionIds) {
                    val assessedGrade =
                        tryAgainSections.first { it.sectionId == currentSection.sectionId }.grade
                    currentSection.grade = assessedGrade
                }

                // Changes the Section passed in by the caller, so holders of the sections list see
                // the new progress and grade.
                currentSection.sectionProgress = percentage.toInt()
                // A higher enum ordinal counts as a better grade, so the grade only ever goes up
                // here.
                if (sectionGrade.ordinal > currentSection.grade.ordinal) {
                    currentSection.grade = sectionGrade
                }

                // Update selected section
                model.selectedSection.value?.let {
                    // Reassigns the selected section to the updated instance when the ids match,
                    // so its observers receive the new values.
                    if (it.sectionId == currentSection.sectionId) {
                        model.selectedSection.value = currentSection
                    }
                }
                // Output follows the order of the non-video sections.
                sectionProgressList.add(SectionProgress(currentSection, percentage.toInt()))
            }
            return sectionProgressList.toList()
        }
    }
}
