/*
 * Drives the lesson, quiz, homework and certificate screens from one Hilt-injected view model
 * built as a graph of LiveData. Repository streams (tests, sections, solved quizzes, completed
 * homework and video lessons) and downloaded data read through DownloadHelper.data2 are combined
 * with map and switchMap. They are joined with user selections held in MutableLiveData such as
 * languageSelection, lessonType, selectedSection and selectedContent. Many derived lambdas also
 * write other MutableLiveData as a side effect, so values like solvedCount, quizCounts or
 * isSectionComplete change only when the chain that writes them recomputes. The answer and
 * completion methods write to the repository on viewModelScope, and the repository's LiveData then
 * feeds the new state back into the graph.
 */
package com.fenleno.coding.education.viewmodels

import dalsadex.remoteconfig.logDebug
import dalsadex.logEvent
import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.fenleno.coding.education.model.Answer
import com.fenleno.coding.education.model.CertificateInfo
import com.fenleno.coding.education.model.Content
import com.fenleno.coding.education.model.DuplicateTest
import com.fenleno.coding.education.model.Grade
import com.fenleno.coding.education.model.Lesson
import com.fenleno.coding.education.model.LessonType
import com.fenleno.coding.education.model.Level
import com.fenleno.coding.education.model.Question
import com.fenleno.coding.education.model.QuestionType
import com.fenleno.coding.education.model.ResultType
import com.fenleno.coding.education.model.Section
import com.fenleno.coding.education.model.SectionProgress
import com.fenleno.coding.education.model.Test
import com.fenleno.coding.education.model.TestQuizzes
import com.fenleno.coding.education.model.TryAgainSection
import com.fenleno.coding.education.model.levelOf
import com.fenleno.coding.education.ui.home.language.LanguageOption
import com.fenleno.coding.education.ui.homeworks.Homework
import com.fenleno.coding.education.ui.homeworks.HomeworkDB
import com.fenleno.coding.education.ui.homeworks.HomeworkDTO
import com.fenleno.coding.education.ui.quizzes.QuizSection
import dagger.hilt.android.lifecycle.HiltViewModel
import data.AppRepository
import app.download.DownloadHelper
import progress.HomeworkLevel
import kotlin.enums.EnumEntries
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.AppPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(
    val repository: AppRepository,
    private val preferenceHelper: AppPreferences
) : ViewModel() {
    /**
     * Last certificate seen by certificateUpgraded, compared with the next emission to detect a
     * rise.
     */
    private var certificate: CertificateInfo? = null
    /**
     * Last level seen by levelUpgraded; it is null until level first emits, so the first level
     * never counts as an upgrade.
     */
    private var certificateLevel: Level? = null

    /**
     * Passed into updateTextSectionsProgress, so a change of the loading flag recomputes
     * progressList.
     */
    val isLoading = MutableLiveData(false)
    /**
     * Gates levelProgressIndex, which stays 0 while this is false.
     */
    val isFirstLoad = MutableLiveData(false)

    /**
     * Starts from the stored lesson language; a new value re-maps the homework, the quizzes and
     * the text contents.
     */
    val languageSelection = MutableLiveData<LanguageOption>(preferenceHelper.lessonLanguage)
    val homeworkDtos = MutableLiveData<List<HomeworkDTO>>()

    /**
     * Rebuilt when either the DTO list or the language changes; each new DTO list replaces the
     * inner language mapping.
     */
    private val homeworkLiveData: LiveData<List<Homework>> =
        homeworkDtos.switchMap { homeworkList ->
            languageSelection.map { language ->
                mapHomeworkDtoToHomework(homeworkList, language)
            }
        }

    val selectedHomeworkLevel = MutableLiveData<HomeworkLevel>()

    // Homeworks of the selected level, marked as completed and numbered in display order
    val homeworkList: LiveData<List<Homework>> = homeworkLiveData.switchMap { homeworks ->
        selectedHomeworkLevel.switchMap { homeworkLevel ->
            completedHomeworks.map { completed ->
                val completedIds = completed.map { it.id.toString() }
                // Levels are matched as strings, through toString of HomeworkLevel.level.
                val levelHomeworks = homeworks.filter { it.level == homeworkLevel.level.toString() }
                // Mutates the shared Homework objects in place; for example, the third homework of
                // a level gets displayNumber 3, and isCompleted is true only if its id is among
                // the completed ids.
                levelHomeworks.forEachIndexed { index, homework ->
                    homework.isCompleted = completedIds.contains(homework.id)
                    homework.displayNumber = index + 1
                }
                levelHomeworks
            }
        }
    }

    /**
     * Read by completeHomework, which needs it set before it is called.
     */
    val selectedHomework = MutableLiveData<Homework>()

    /**
     * Completed homework rows; homeworkList, homeworkProgress and homeworkCount all recompute when
     * this emits.
     */
    private val completedHomeworks = repository.getCompletedHomeworks()

    val homeworkProgress: LiveData<Array<HomeworkLevel>> =
        homeworkLiveData.switchMap { homeworks ->
            completedHomeworks.map { homeworkDBlist ->
                val homeworkLevels = HomeworkLevel.entries.toTypedArray()
                // Writes progress into the HomeworkLevel enum entries themselves, so every holder
                // of those entries sees the new values.
                homeworkLevels.forEach { homeworkLevel ->
                    val solvedHomeworks =
                        homeworkDBlist.count { it.level == homeworkLevel.level.toString() }
                    val allHomeworkCount =
                        homeworks.count { it.level == homeworkLevel.level.toString() }
                    // Example: 3 solved of 12 homework in a level gives 0.25 × 100 = 25.
                    val percentSolved = (solvedHomeworks / allHomeworkCount.toDouble()) * 100
                    homeworkLevel.progress = percentSolved.toInt()
                }
                homeworkLevels
            }
        }

    /**
     * Completed homework as a percentage of all homework across levels; example: 6 of 24 gives 25.
     */
    val homeworkCount: LiveData<Int> = homeworkLiveData.switchMap { homeworks ->
        completedHomeworks.map { homeworkDBlist ->
            calculatePercent(homeworkDBlist.size, homeworks.size)
        }
    }

    val quizzesSolved = MutableLiveData<List<TestQuizzes>>()

    /**
     * The value of quizzesSolved is only a trigger; the list is rebuilt from the downloaded data
     * for the current language.
     */
    private val quizzesForTest: LiveData<List<TestQuizzes>> = quizzesSolved.switchMap {
        languageSelection.map { language -> quizzesForLanguage(language) }
    }

    /**
     * Null until a quiz is chosen; currentQuiz and completeCourse key on it.
     */
    val selectedTestId = MutableLiveData<Int?>(null)
    private val solvedQuestions: LiveData<List<TestQuizzes>> = repository.getSolvedQuizzes()
    val solvedCount = MutableLiveData<Int>()
    val isQuizAnswered = MutableLiveData<Boolean>()
    val quizPercent = MutableLiveData<Int>()

    // First unsolved question of the selected quiz; also updates the quiz statistics
    val currentQuiz: LiveData<TestQuizzes?> = quizzesForTest.switchMap { allTests ->
        selectedTestId.switchMap { quizId ->
            solvedQuestions.map { solved ->
                val quizQuestions = allTests.filter { it.quizId == quizId }
                // Holds the number of questions in the selected quiz, not the number solved.
                solvedCount.value = quizQuestions.size
                val solvedQuizQuestions = solved.filter { it.quizId == quizId }
                val solvedIds = solvedQuizQuestions.map { it.questionId }
                // Questions keep their sorted order, so the next question is the first one not yet
                // stored as solved.
                val nextQuiz = quizQuestions.firstOrNull { it.questionId !in solvedIds }
                // True when every question of the quiz is solved, which leaves nextQuiz null.
                isSectionComplete.value = nextQuiz == null
                updateSolved(solvedQuizQuestions)
                // Percentage over all quizzes of the language, not just the selected one; example:
                // 30 solved of 120 questions gives 25.
                val percent = solved.size.toDouble() / allTests.size * 100
                quizPercent.value = percent.toInt()
                nextQuiz
            }
        }
    }

    /**
     * Set by quizResultFlow once the current quiz is answered.
     */
    val selectedQuiz = MutableLiveData<TestQuizzes>()

    /**
     * Emits Unit on each change, but copies the current quiz into selectedQuiz only while
     * isQuizAnswered is true.
     */
    val quizResultFlow: LiveData<Unit> = currentQuiz.switchMap { quiz ->
        isQuizAnswered.map { answered ->
            if (answered) {
                selectedQuiz.value = quiz
            }
        }
    }

    /**
     * Builds one QuizSection per distinct quizId with its solved percentage; example: 4 solved of
     * 10 questions gives 40.
     */
    val quizResults: LiveData<List<QuizSection>> = quizzesSolved.switchMap { allQuizzes ->
        solvedQuestions.map { solvedQuizzes ->
            val quizSectionList = mutableListOf<QuizSection>()
            val quizIds = allQuizzes.map { it.quizId }.toSet()
            quizIds.forEach { quizId ->
                val numOfSolvedQuizzes = solvedQuizzes.count { it.quizId == quizId }
                val numOfAllQuizzes = allQuizzes.count { it.quizId == quizId }
                val percent = numOfSolvedQuizzes.toDouble() / numOfAllQuizzes * 100
                quizSectionList.add(
                    QuizSection(
                        quizId,
                        percent.toInt(),
                        DownloadHelper.mapQuizId(quizId.toString())
                    )
                )
            }
            // Sorted by quizId, so the order does not depend on the order of the quiz rows.
            quizSectionList.sortedBy { it.quizId }.toMutableList()
        }
    }

    /**
     * Written by updateSolved each time currentQuiz recomputes.
     */
    val testQuizzesResult = MutableLiveData<TestQuizzesResult>()
    val quizGrade: LiveData<Grade> = testQuizzesResult.map { it.grade }
    private val grade = MutableLiveData<Grade>()

    /**
     * Starts as an empty list; lessonsList and sectionLessonCount follow it.
     */
    val lessons = MutableLiveData<List<Lesson>>(mutableListOf())

    /**
     * Lessons of the selected section; the result is empty when no section is selected.
     */
    val lessonsList: LiveData<List<Lesson>> = lessons.switchMap { lessonList ->
        selectedSection?.map { section ->
            lessonList?.filter { section != null && it.sectionId == section.sectionId } ?: emptyList()
        } ?: MutableLiveData(emptyList())
    }

    /**
     * tests and duplicateTests are also read by value in answerQuestion, so they must have emitted
     * before an answer is saved.
     */
    val tests = repository.getTests()
    val sections = repository.getSections()
    private val videoLessons = repository.getCompletedVideoLessons()
    private val bookmarkedSections = repository.getBookmarkedLessons()
    private val tryAgainSections = repository.getTryAgainSections()
    val duplicateTests = repository.getDuplicateTests()

    /**
     * Like quizzesSolved, its value only triggers a rebuild of contents from the downloaded data.
     */
    val textLessons = MutableLiveData<List<com.fenleno.coding.education.model.ContentDTO>>(ArrayList())

    val contents: LiveData<List<Content>> = textLessons.switchMap {
        languageSelection.map { language -> contentsForLanguage(language) }
    }

    /**
     * Distinct sections in order of first appearance; duplicates collapse through Section equality
     * in toSet.
     */
    val textSections: LiveData<List<Section>> = contents.map { allContents ->
        allContents.map { Section(it.sectionId, it.sectionName, it.displayId) }.toSet().toList()
    }

    /**
     * Source of the sections for any lesson type other than TEXT, and of the video progress list.
     */
    val sectionList = MutableLiveData<List<Section>>(mutableListOf())

    val lessonType = MutableLiveData<LessonType>()

    /**
     * For TEXT, the sections come from the downloaded contents; for any other type they come from
     * sectionList. Both are sorted by sectionId.
     */
    private val textSectionFlow: LiveData<List<Section>?> = lessonType.switchMap { type ->
        textSections.map { textSectionList ->
            val list = if (type != LessonType.TEXT) sectionList.value else textSectionList
            list?.sortedBy { it.sectionId }
        }
    }

    val sectionLessonCount: LiveData<Int> = videoLessons.switchMap { completedVideoLessons ->
        lessons.map {
            // Example: 5 completed video lessons out of 20 lessons gives 25.
            val progress = completedVideoLessons.size.toDouble() / it.size * 100
            progress.toInt()
        }
    }

    /**
     * Once enabled, gives the percentage of tests that answer every question of their content,
     * over the number of contents.
     */
    val levelProgressIndex: LiveData<Int> = isFirstLoad.switchMap { enabled ->
        contents.switchMap { courseContents ->
            tests.map { courseTests ->
                if (enabled) {
                    (completedCourseTests(courseContents, courseTests).size.toDouble() / courseContents.size * 100).toInt()
                } else 0
            }
        }
    }

    /**
     * Picks video or text progress by lesson type and never lets the shown level fall below the
     * stored one.
     */
    val level: LiveData<Level?> = lessonType.switchMap { selectedLesson ->
        levelProgressIndex.switchMap { textProgress ->
            sectionLessonCount.map { videoProgress ->
                selectedLesson?.let {
                    val progress = if (it != LessonType.TEXT) videoProgress else textProgress
                    var newLevel = levelOf(it, progress)
                    // The saved ordinal is kept per lesson type; a higher computed level is saved,
                    // otherwise the saved level is shown. Example: saved ordinal 2 and computed
                    // ordinal 1 keep the level at ordinal 2.
                    val savedOrdinal = preferenceHelper.getLevelOrdinal(it)
                    val savedLevel = Level.entries[savedOrdinal]
                    if (newLevel.ordinal > savedOrdinal) {
                        preferenceHelper.setLevelOrdinal(newLevel.ordinal, it)
                    } else {
                        newLevel = savedLevel
                    }
                    // Sets progress on a shared enum entry, so that Level object carries the
                    // latest progress for every reader.
                    newLevel.progress = progress
                    newLevel
                }
            }
        }
    }

    // Whether the selected section is already stored
    val isBookmarkedSection: LiveData<Boolean> = sections.switchMap { sectionList ->
        selectedSection.map { section ->
            section != null && sectionList.any { it.sectionId == section.sectionId }
        }
    }

    // Select the bookmarked status of the section
    private val sectionProgressFlowSelector: LiveData<Boolean> =
        bookmarkedSections.switchMap { bookmarkedList ->
            selectedSection.map { section ->
                section != null && bookmarkedList.map { it.lesson.sectionId }.contains(section.sectionId)
            }
        }

    /**
     * Content ids of the completed video lessons.
     */
    val videoSectionProgressList: LiveData<List<Int>> = videoLessons.map { lessonList ->
        lessonList.map {
            it.contentId
        }
    }

    /**
     * Recomputed whenever the sections, the lessons or the completed video lessons change; see
     * videoSectionsProgress.
     */
    val videoSectionProgressListFlow: LiveData<List<SectionProgress>> =
        sectionList.switchMap { sectionsList ->
            lessons.switchMap { allLessons ->
                videoLessons.map { completedVideoList ->
                    videoSectionsProgress(allLessons, sectionsList, completedVideoList)
                }
            }
        }

    /**
     * Recomputed on any change of the sections, contents, tests, try-again rows, loading flag or
     * duplicate tests.
     */
    val progressList: LiveData<List<SectionProgress>> = textSections.switchMap { sectionsList ->
        contents.switchMap { contentList ->
            tests.switchMap { testList ->
                tryAgainSections.switchMap { tryAgainList ->
                    isLoading.switchMap { loading ->
                        duplicateTests.map { duplicateTestList ->
                            updateTextSectionsProgress(
                                sectionsList,
                                contentList,
                                testList,
                                tryAgainList,
                                loading,
                                duplicateTestList
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Central selection; several paths read its value with !!, so a section must be chosen before
     * they run.
     */
    val selectedSection = MutableLiveData<Section>()
    val sectionQuestionCount = MutableLiveData<Int>()

    /**
     * Contents of the selected section, or an empty list when none is selected.
     */
    val sectionContents: LiveData<List<Content>> = contents.switchMap { allCourseContents ->
        selectedSection.map { section ->
            if (section != null) {
                allCourseContents.filter { it.sectionId == section.sectionId }
            } else emptyList()
        }
    }

    /**
     * Counts of TRUE, FALSE and SKIP answers in the selected section's tests, in that order.
     */
    val quizCounts = MutableLiveData<List<Int>>()
    /**
     * Written by noTestContent and read by sectionGradeFlow.
     */
    private val sectionTests = MutableLiveData<List<Test>>()
    val isSectionComplete = MutableLiveData<Boolean>()

    // Section contents whose tests are not completed yet; also updates the section statistics
    private val noTestContent: LiveData<List<Content>> = sectionContents.switchMap { sectionContentList ->
        tests.map { testList ->
            val results = mutableListOf<ResultType>()
            // Reads selectedSection.value directly, because sectionContents already recomputes on
            // each new selection.
            val sectionTestList = testList.filter { test ->
                val section = selectedSection.value
                section != null && test.sectionId == section.sectionId
            }
            sectionTests.value = sectionTestList
            var answersCount = 0
            // TIMEUP answers count toward answersCount but toward none of the quizCounts entries.
            sectionTestList.map { it.answers }.forEach { answers ->
                answersCount += answers.size
                answers.forEach { results.add(it.resultType) }
            }
            var questionsCount = 0
            sectionContentList.forEach { questionsCount += it.questions.size }
            sectionQuestionCount.value = questionsCount
            quizCounts.value = listOf(
                results.count { it == ResultType.TRUE },
                results.count { it == ResultType.FALSE },
                results.count { it == ResultType.SKIP }
            )
            // Contents whose tests answer all their questions; they are dropped from the result.
            val completedContentIds = completedTestContentList(testList, selectedSection.value)
            val uncompletedContents = sectionContentList.filter { it.contentId !in completedContentIds }
            // Example: contents with 3 and 2 questions make 5; tests holding 5 answers mark the
            // section complete.
            isSectionComplete.value = answersCount >= questionsCount
            uncompletedContents
        }
    }

    val remainingContentCount = MutableLiveData<Int>()
    val nextContent = MutableLiveData<Content?>()

    val isFirstContent = MutableLiveData<Boolean>()
    val isLastQuestion = MutableLiveData<Boolean>()
    val isNoTestContentDone = MutableLiveData<Boolean>()

    val selectedContent = MutableLiveData<Content>()

    /**
     * While isNoTestContentDone is true, selects the first uncompleted content and records the
     * second one as nextContent.
     */
    val noTestContentFlow: LiveData<Unit> = noTestContent.switchMap { noTestContentList ->
        isNoTestContentDone.map { enabled ->
            if (enabled) {
                val firstContent = noTestContentList.firstOrNull()
                // Example: 3 uncompleted contents make the second one nextContent; a single
                // content leaves it null.
                val nextContentValue = if (noTestContentList.size > 1) noTestContentList[1] else null
                nextContent.value = nextContentValue
                firstContent?.let {
                    isSectionComplete.value = false
                    selectedContent.value = it
                    updateRemainingCount()
                }
                // With no uncompleted content left, the section counts as finished.
                if (firstContent == null) {
                    isSectionComplete.value = true
                }
            }
        }
    }

    /**
     * Unanswered questions of the selected content; questionFlow reads its second element.
     */
    private val questionList = MutableLiveData<List<Question>>()
    val nextQuestion = MutableLiveData<Question?>()
    private val questionLabel = MutableLiveData<String>()
    val selectedQuestion = MutableLiveData<Question>()

    // First question of the selected content that has no answer yet
    val selectedQuestionFlow: LiveData<Question?> = selectedContent.switchMap { content ->
        tests.map { testList ->
            val answeredIds = mutableListOf<Int>()
            // Needs selectedSection to hold a value; tests are matched by section and lecture, not
            // by content id.
            testList.filter { test ->
                test.sectionId == selectedSection.value!!.sectionId && test.lectureId == content.lectureId
            }.map { it.answers }.forEach { answers ->
                answers.forEach { answeredIds.add(it.questionId) }
            }
            // Example: answers to questions 1 and 2 of a 4-question content leave questions 3 and
            // 4, and question 3 is selected.
            val unansweredQuestions = content.questions.filter { it.questionId !in answeredIds }
            val question = unansweredQuestions.firstOrNull()
            questionList.value = unansweredQuestions
            isLastQuestion.value = question == null
            question
        }
    }

    val isQuestionAnswered = MutableLiveData<Boolean>()

    // Whether the shown question's answer is revealed, so its options show right and wrong.
    val questionAnsweredFlag = MutableLiveData<Boolean>()

    /**
     * When isQuestionAnswered turns true, refreshes the remaining count and publishes the next
     * question.
     */
    val questionFlow: LiveData<Unit> = selectedQuestionFlow.switchMap { question ->
        isQuestionAnswered.map { isAnswered ->
            if (isAnswered) {
                updateRemainingCount()
                if (question != null) {
                    // Gives a label such as "3 / 4", the question id over the content's question
                    // count.
                    questionLabel.value =
                        "${question.questionId} / ${selectedContent.value?.questions?.size}"
                    selectedQuestion.value = question
                    // selectedQuestionFlow sets questionList before it emits, so the list has a
                    // value here.
                    nextQuestion.value =
                        if (questionList.value!!.size > 1) questionList.value!![1] else null
                }
            }
        }
    }

    /**
     * Same LiveData object as selectedTestId, not a copy.
     */
    val selectedIndex = selectedTestId

    // Certificate points: ten for each correct answer, posted by delayedMultiplyPost.
    val _timerText = MutableLiveData<Int>()
    /**
     * Read-only view of _timerText for observers.
     */
    val timerText: LiveData<Int> = _timerText

    // Counts the correct answers of all duplicate tests
    val trueSectionAnswersFlow: LiveData<Job> = duplicateTests.map { duplicateTestList ->
        var trueAnswers = 0
        // Only TRUE answers are counted; FALSE, SKIP and TIMEUP answers are ignored.
        duplicateTestList.map { it.answers }.forEach { answers ->
            answers.forEach {
                if (it.resultType == ResultType.TRUE) {
                    trueAnswers++
                }
            }
        }
        // Every emission of duplicateTests launches a new post of the recount as points.
        viewModelScope.launch {
            // The count is passed inside an IntRef, and the launched Job becomes this LiveData's
            // value.
            delayedMultiplyPost(this@MainViewModel, Ref.IntRef().apply { element = trueAnswers })
        }
    }

    /**
     * Certificate for the current level and points, or null when either value is missing or no
     * tier matches.
     */
    val certificateFlow: LiveData<CertificateInfo?> = level.switchMap { selectedLevel: Level? ->
        timerText.map { points ->
            val newCertificate = if (selectedLevel != null && points != null) {
                // Bronze is checked first, then Silver, then Gold; the first tier whose minimum
                // level is reached and whose point range holds the points wins.
                when {
                    selectedLevel.id >= CertificateInfo.Bronze.level &&
                            CertificateInfo.Bronze.pointRange.contains(points) -> CertificateInfo.Bronze

                    selectedLevel.id >= CertificateInfo.Silver.level &&
                            CertificateInfo.Silver.pointRange.contains(points) -> CertificateInfo.Silver

                    selectedLevel.id >= CertificateInfo.Gold.level &&
                            CertificateInfo.Gold.pointRange.contains(points) -> CertificateInfo.Gold

                    else -> null
                }
            } else null
            // Progress is stored on the chosen enum entry each time this recomputes.
            newCertificate?.apply { progress = calculateProgress(points!!, this) }
        }
    }

    /**
     * True only for a rise: from no certificate to Bronze, or to a tier with a higher ordinal.
     * Going from none straight to Silver is not counted.
     */
    val certificateUpgraded: LiveData<Boolean> =
        certificateFlow.map { newCertificate ->
            val previous = certificate
            val isUpgraded = when {
                previous == null && newCertificate == CertificateInfo.Bronze -> true
                previous != null && newCertificate != null && newCertificate.ordinal > previous.ordinal -> true
                else -> false
            }
            // Stores the new value, so each emission is compared with the one before it.
            certificate = newCertificate
            isUpgraded
        }

    val levelUpgraded: LiveData<Boolean> =
        level.map { newLevel ->
            val previous = certificateLevel
            // Example: previous ordinal 1 and new ordinal 2 give true; an equal or lower ordinal
            // gives false.
            val isUpgraded = previous != null && newLevel != null && newLevel.ordinal > previous.ordinal
            certificateLevel = newLevel
            isUpgraded
        }

    /**
     * Sets progress on every CertificateInfo entry; these are the same enum objects that
     * certificateFlow returns.
     */
    val certificateEntries: LiveData<EnumEntries<CertificateInfo>> =
        timerText.map { points ->
            val certificates = CertificateInfo.entries
            certificates.forEach {
                it.progress = calculateProgress(points!!, it)
            }
            certificates
        }

    val sectionsAndCertificates: LiveData<Pair<List<Section>?, List<CertificateInfo>>> =
        textSectionFlow.switchMap { sectionsList ->
            certificateEntries.map { certificates ->
                logDebug("MainViewModel sectionsAndCertificates " + Pair(sectionsList, certificates).toString())
                // Certificates are paired with sections only for TEXT lessons; other types get an
                // empty list.
                val certificateList: List<CertificateInfo> =
                    if (lessonType.value != LessonType.TEXT) emptyList() else certificates
                Pair(sectionsList, certificateList)
            }
        }

    /**
     * Holds the last chosen answer position, set by answerQuiz and answerQuestion.
     */
    val selectedAnswer = MutableLiveData<Int>()

    /**
     * Grades the selected section from its tests; sectionContents and selectedSection must hold
     * values whenever sectionTests changes.
     */
    val sectionGradeFlow: LiveData<Grade> = sectionTests.map { sectionTestList ->
        calculateGrade(
            sectionTestList,
            null,
            countSectionQuestions(sectionContents.value!!, selectedSection.value!!)
        )
    }

    /**
     * Starts at 10000 ms.
     */
    private val timerMillis = MutableLiveData<Long>().apply { value = 10000L }

    /**
     * Formats minutes and seconds in UTC so that no zone offset is added; 10000 ms shows as 00:10.
     */
    private val timerClockText: LiveData<String> = timerMillis.map {
        SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(it!!))
    }

    /**
     * Expects a non-null list; a null language falls back to English.
     */
    private fun mapHomeworkDtoToHomework(
        dtoList: List<HomeworkDTO>?,
        language: LanguageOption?
    ): List<Homework> {
        val homeworkLanguage = language ?: LanguageOption.ENGLISH
        return dtoList!!.map { dto ->
            Homework(
                dto.id,
                dto.level,
                when (homeworkLanguage) {
                    // Spanish uses homework_es; every other language uses the English text.
                    LanguageOption.ENGLISH -> dto.homework_en
                    LanguageOption.SPANISH -> dto.homework_es
                    else -> dto.homework_en
                },
                dto.solution
            )
        }
    }

    // Quizzes in the selected language, falling back to English when none exist
    private fun quizzesForLanguage(language: LanguageOption?): List<TestQuizzes> {
        val quizLanguage = language ?: LanguageOption.ENGLISH
        // Without downloaded data or quiz lessons, the result is an empty list.
        val quizDtos = DownloadHelper.data2?.quizLessons?.let { quizLessons ->
            val quizzes = when (quizLanguage) {
                LanguageOption.ENGLISH -> quizLessons.english
                LanguageOption.SPANISH -> quizLessons.spanish
                LanguageOption.FRENCH -> quizLessons.french
                LanguageOption.PORTUGUESE -> quizLessons.portuguese
                else -> quizLessons.english
            }
            // An empty list in the chosen language falls back to the English list.
            quizzes.takeIf { it.isNotEmpty() } ?: quizLessons.english
        }
        return (quizDtos ?: listOf())
            .map { quizzes ->
                val opList = mutableListOf(
                    quizzes.optionA,
                    quizzes.optionB,
                    quizzes.optionC,
                    quizzes.optionD
                )
                // The correctOption letters A, B and C become positions 0, 1 and 2; any other
                // value maps to 3.
                TestQuizzes(
                    quizzes.quizId.toInt(),
                    DownloadHelper.mapQuizId(quizzes.quizId),
                    quizzes.questionId.toInt(),
                    quizzes.question,
                    opList,
                    when (quizzes.correctOption) {
                        "A" -> {
                            0
                        }

                        "B" -> {
                            1
                        }

                        "C" -> {
                            2
                        }

                        else -> {
                            3
                        }
                    },
                    solution = quizzes.solution
                )
            }.sortedBy { it.quizId }
    }

    // Builds the lesson contents; a row without lecture adds its question to the previous content
    private fun contentsForLanguage(language: LanguageOption?): List<Content> {
        // Portuguese and any language outside these three yield no contents.
        val contentLanguage = language ?: LanguageOption.ENGLISH
        val contentDtos = when (contentLanguage) {
            LanguageOption.ENGLISH -> DownloadHelper.data2?.textLessons?.english
            LanguageOption.SPANISH -> DownloadHelper.data2?.textLessons?.spanish
            LanguageOption.FRENCH -> DownloadHelper.data2?.textLessons?.french
            else -> null
        }
        val contentList = ArrayList<Content>()
        if (!contentDtos.isNullOrEmpty()) {
            contentDtos.forEach { dto ->
                val correctPosition = when (dto.correctOption) {
                    "A" -> 0
                    "B" -> 1
                    "C" -> 2
                    else -> 3
                }
                // The lecture text is split into parts on the three-character separator.
                val lecture = dto.lecture?.split("\$%&")
                val questionType =
                    if (dto.questionType == "D") QuestionType.DRAG_DROP else QuestionType.MULTIPLE_CHOICE
                val lastContent = contentList.lastOrNull()
                // A row without a lecture continues the previous content, and its question id is
                // one more than the last question there. Each content is created holding one
                // question, so last() always finds one.
                val questionId = if (dto.lecture == null && lastContent != null) {
                    lastContent.questions.last().questionId + 1
                } else 1
                val question = Question(
                    questionId,
                    dto.question,
                    dto.questionImgUrl,
                    listOfNotNull(dto.optionA, dto.optionB, dto.optionC, dto.optionD),
                    correctPosition,
                    questionType
                )
                // Example: the rows (section 1, lecture), (no lecture), (section 1, lecture),
                // (section 2, lecture) give contents with lectureIds 1, 2 and 1, and the first
                // holds questions 1 and 2.
                if (dto.lecture == null && lastContent != null) {
                    lastContent.questions.add(question)
                } else {
                    // lectureId counts up within a section and restarts at 1 when the section id
                    // changes.
                    val lectureId =
                        if (lastContent != null && lastContent.sectionId == dto.sectionId.toInt()) {
                            lastContent.lectureId + 1
                        } else 1
                    contentList.add(
                        Content(
                            dto.contentId.toInt(),
                            dto.sectionId.toInt(),
                            (dto.displayId ?: dto.sectionId).toInt(),
                            dto.sectionName,
                            lectureId,
                            lecture,
                            listOf(dto.lectureImgUrl1, dto.lectureImgUrl2, dto.lectureImgUrl3),
                            mutableListOf(question)
                        )
                    )
                }
            }
        }
        return contentList
    }

    /**
     * Both list arguments must be non-null; an empty lesson list returns an empty result.
     */
    private fun videoSectionsProgress(
        allLessons: List<Lesson>?,
        sectionsList: List<Section>?,
        completedVideoList: List<Lesson>
    ): List<SectionProgress> {
        val sectionProgressList = mutableListOf<SectionProgress>()
        if (allLessons!!.isNotEmpty()) {
            for (section in sectionsList!!) {
                val completedCount =
                    completedVideoList.filter { it.sectionId == section.sectionId }.size * 100
                val allCount = allLessons.filter { it.sectionId == section.sectionId }.size
                // Integer percentage; example: 2 completed of 3 lessons gives 200 / 3 = 66.
                val progress = if (allCount == 0) 0 else completedCount / allCount
                section.sectionProgress = progress
                val current = selectedSection.value
                // Re-posts the selection with the updated Section object so that its observers see
                // the new progress.
                if (current != null && section.sectionId == current.sectionId) {
                    selectedSection.value = section
                }
                sectionProgressList.add(SectionProgress(section, progress))
            }
        }
        return sectionProgressList
    }

    // Updates progress and grade of every text section
    private fun updateTextSectionsProgress(
        sectionsList: List<Section>,
        contentList: List<Content>,
        testList: List<Test>,
        tryAgainList: List<TryAgainSection>,
        loading: Boolean,
        duplicateTestList: List<DuplicateTest>
    ): List<SectionProgress> {
        val result = ArrayList<SectionProgress>()
        // Only sections that are not video lessons are included.
        for (section in sectionsList.filter { !it.isVideoLesson }) {
            val sectionContentCount = contentList.filter { it.sectionId == section.sectionId }.size
            // Example: 1 completed content out of 4 in the section gives 25.
            val progress =
                completedTestContentList(testList, section).size.toDouble() / sectionContentCount * 100
            val previousTriedAgain = tryAgainList.map { it.sectionId }.contains(section.sectionId - 1)
            if (section.sectionId != 1 && !previousTriedAgain && !loading) {
                val previousSection = sectionsList.find { it.sectionId == section.sectionId - 1 }
                contentList.filter { previousSection != null && it.sectionId == previousSection.sectionId }.size
                completedTestContentList(testList, previousSection).size
            }
            // Grade from this section's duplicate tests, measured against all of its questions.
            val sectionDuplicateTests = duplicateTestList.filter { it.sectionId == section.sectionId }
            val grade = calculateGrade(null, sectionDuplicateTests, countSectionQuestions(contentList, section))
            // A stored try-again grade replaces the section's grade first; the computed grade then
            // replaces it only if its ordinal is higher.
            if (tryAgainList.map { it.sectionId }.contains(section.sectionId)) {
                section.grade = tryAgainList.first { it.sectionId == section.sectionId }.grade
            }
            section.sectionProgress = progress.toInt()
            if (grade.ordinal > section.grade.ordinal) {
                section.grade = grade
            }
            val current = selectedSection.value
            // As in videoSectionsProgress, the selection is re-posted with the refreshed section.
            if (current != null && section.sectionId == current.sectionId) {
                selectedSection.value = section
            }
            result.add(SectionProgress(section, progress.toInt()))
        }
        return result.toList()
    }

    /**
     * Inserts on the IO dispatcher and returns before the write finishes.
     */
    private fun saveSection(section: Section) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertSection(section)
        }
    }

    private fun deleteSection(section: Section) {
        // The stored copy from sections is deleted, not the section passed in. sections must
        // already hold it.
        val savedSection = sections.value?.find { it.sectionId == section.sectionId }
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteSection(savedSection!!)
        }
    }

    /**
     * Example: 3 of 12 gives 25.
     */
    private fun calculatePercent(completed: Int, all: Int): Int {
        return (completed.toDouble() / all * 100).toInt()
    }

    // Tests whose answers cover all questions of their content
    private fun completedCourseTests(courseContents: List<Content>, courseTestList: List<Test>): List<Test> {
        // A test counts only if its answer count equals its content's question count; a test with
        // no matching content never counts.
        return courseTestList.filter { test ->
            val content = courseContents.find { test.contentId == it.contentId }
            test.answers.size == content?.questions?.size
        }
    }

    /**
     * Example: 3 of 4 is 0.75, which gives GOOD; 4 of 5 is 0.8, PERFECT; 1 of 4 is 0.25, BAD.
     */
    private fun gradeFromRatio(trueTestsSize: Int, sectionQuestionsCount: Int): Grade {
        val ratio = trueTestsSize.toDouble() / sectionQuestionsCount
        return when (ratio) {
            in 0.76..1.0 -> Grade.PERFECT
            in 0.51..<0.76 -> Grade.GOOD
            in 0.26..<0.51 -> Grade.MEDIUM
            else -> Grade.BAD
        }
    }

    /**
     * Summarises the solved questions of one quiz; the grade uses correct answers over solved
     * answers, not over all questions.
     */
    private fun updateSolved(sectionSolvedQuestions: List<TestQuizzes>) {
        val resultTypes = sectionSolvedQuestions.map { it.resultType }
        val trueTestsSize = resultTypes.count { it == ResultType.TRUE }
        testQuizzesResult.value = TestQuizzesResult(
            sectionSolvedQuestions.size.toString(),
            trueTestsSize.toString(),
            resultTypes.count { it == ResultType.FALSE }.toString(),
            resultTypes.count { it == ResultType.SKIP }.toString(),
            gradeFromRatio(trueTestsSize, resultTypes.size)
        )
    }

    /**
     * Points as a percentage of the tier's minimum, in integer math; example: 150 points against a
     * range starting at 300 gives 50.
     */
    fun calculateProgress(point: Int, certificateInfo: CertificateInfo): Int {
        return point * 100 / certificateInfo.pointRange.first
    }

    /**
     * Needs a selected quiz; resets it on IO, then calls setLoadingFalseAndRun on the main thread.
     */
    fun completeCourse(onCompleted: Runnable) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.resetQuiz(selectedTestId.value!!)
            withContext(Dispatchers.Main) {
                setLoadingFalseAndRun(this@MainViewModel, onCompleted)
            }
        }
    }

    /**
     * Needs a selected section; resets it on IO, then runs the callback on the main thread.
     */
    fun completeSectionAsync(onCompleted: Runnable) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.resetSection(selectedSection.value!!.sectionId)
            withContext(Dispatchers.Main) {
                onCompleted.run()
            }
        }
    }

    fun completeCurrentSection(
        onCompleted: Runnable? = null,
    ) {
        // Copies only the id, name and video flag of the selection.
        val section = Section(
            sectionId = selectedSection.value!!.sectionId,
            sectionName = selectedSection.value!!.sectionName,
            isVideoLesson = selectedSection.value!!.isVideoLesson
        )

        // Delete the section if it is already stored, otherwise insert it
        if (isBookmarkedSection.value == true) {
            deleteSection(section)
        } else {
            saveSection(section)
        }

        // Runs at once, before the launched insert or delete finishes.
        onCompleted?.run()
    }

    fun updateRemainingCount() {
        // Number of completed contents in the section; example: 5 contents with 2 uncompleted
        // gives 3. Both values must be present.
        remainingContentCount.value = sectionContents.value!!.size - noTestContent.value?.size!!
    }

    fun selectLessonType(lessonType: LessonType, context: Context) {
        // Logs an event named after the type plus "_SELECTED" before setting the type.
        context.logEvent(lessonType.name + "_SELECTED")
        this.lessonType.value = lessonType
    }

    /**
     * Needs a selected homework; it is inserted only when no row with its id exists, so repeat
     * calls add nothing.
     */
    fun completeHomework() {
        viewModelScope.launch(Dispatchers.IO) {
            val homeworkId = selectedHomework.value!!.id.toInt()
            if (repository.getHomework(homeworkId) == null) {
                repository.insertHomework(
                    HomeworkDB(selectedHomework.value!!.id.toInt(), selectedHomework.value!!.level)
                )
            }
        }
    }

    /**
     * Records the position at once, then stores the quiz with its result and passes the result
     * back on viewModelScope's default dispatcher.
     */
    fun answerQuiz(answerPos: Int, testQuizzes: TestQuizzes, resultType: (ResultType) -> Unit) {
        selectedAnswer.value = answerPos
        viewModelScope.launch {
            val result = checkQuizAnswer(answerPos, testQuizzes)
            testQuizzes.resultType = result
            repository.insertSolvedQuiz(testQuizzes)
            resultType(result)
        }
    }

    /**
     * Question 1 creates a new Test for the content; later questions append to the content's
     * existing Test.
     */
    fun answerQuestion(answerPos: Int, question: Question, resultType: (ResultType) -> Unit) {
        val result = checkAnswer(answerPos, question)
        selectedAnswer.value = answerPos
        val content = selectedContent.value!!
        // The earlier duplicate answer decides whether duplicates are rewritten: once a question
        // was answered TRUE, its duplicate copy is kept.
        val previousAnswer = duplicateTests.value!!.find { it.contentId == content.contentId }
            ?.answers?.find { it.questionId == question.questionId }
        // The answer's id comes from selectedQuestion, the question being shown.
        val answer = Answer(selectedQuestion.value!!.questionId, result, answerPos)
        if (question.questionId != 1) {
            // Needs the Test that question 1 of this content created.
            val test = tests.value!!.find { it.contentId == content.contentId }!!
            test.answers.add(answer)
            val duplicateTest = duplicateTests.value!!.find { it.contentId == content.contentId }
            if (duplicateTest?.answers != null) {
                // Example: question 3 with 3 stored answers replaces index 2; with 2 stored
                // answers, the new one is appended.
                if (duplicateTest.answers.size > question.questionId - 1) {
                    duplicateTest.answers[question.questionId - 1] = answer
                } else {
                    duplicateTest.answers.add(answer)
                }
            }
            viewModelScope.launch(Dispatchers.IO) {
                repository.updateTest(test)
                if (previousAnswer?.resultType != ResultType.TRUE) {
                    repository.updateDuplicateTest(duplicateTest!!)
                }
                withContext(Dispatchers.Main) {
                    resultType(result)
                }
            }
            return
        }
        // For question 1, both records start with only this answer.
        val test = Test(content.contentId, content.sectionId, content.lectureId, mutableListOf(answer))
        val newDuplicateTest =
            DuplicateTest(content.contentId, content.sectionId, content.lectureId, mutableListOf(answer))
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertTest(test)
            if (previousAnswer?.resultType != ResultType.TRUE) {
                // An existing duplicate test is reset to this single answer and stored instead of
                // the new one.
                val existingTest = duplicateTests.value!!.find { it.contentId == content.contentId }
                existingTest?.answers = mutableListOf(answer)
                repository.insertDuplicateTest(existingTest ?: newDuplicateTest)
            }
            withContext(Dispatchers.Main) {
                resultType(result)
            }
        }
    }

    /**
     * Updates the stored try-again row of the selected section with the section's current grade,
     * or creates one.
     */
    fun saveTryAgainSection() {
        val current = tryAgainSections.value?.find {
            val section = selectedSection.value
            section != null && it.sectionId == section.sectionId
        }
        val tryAgainSection = if (current != null) {
            current.apply { grade = selectedSection.value!!.grade }
        } else {
            TryAgainSection(selectedSection.value!!.sectionId, selectedSection.value!!.grade)
        }
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertTryAgainSection(tryAgainSection)
        }
    }

    // -1 marks a skipped question, -2 a timed out one
    fun checkQuizAnswer(answerPos: Int, testQuizzes: TestQuizzes): ResultType {
        // The correct position is checked first; example: position 2 against correctPosition 2
        // gives TRUE, and -1 gives SKIP.
        return when (answerPos) {
            testQuizzes.correctPosition -> ResultType.TRUE
            -1 -> ResultType.SKIP
            -2 -> ResultType.TIMEUP
            else -> ResultType.FALSE
        }
    }

    /**
     * Applies the same rules as checkQuizAnswer to a lesson question.
     */
    fun checkAnswer(answerPos: Int, question: Question): ResultType {
        return when (answerPos) {
            question.correctPosition -> ResultType.TRUE
            -1 -> ResultType.SKIP
            -2 -> ResultType.TIMEUP
            else -> ResultType.FALSE
        }
    }

    // Content ids of the section whose tests answer all questions of the content
    fun completedTestContentList(courseTestList: List<Test>, section: Section?): List<Int> {
        // Needs contents to hold a value; example: a content with 3 questions counts once its test
        // holds 3 answers.
        return courseTestList.filter { test ->
            section != null && test.sectionId == section.sectionId &&
                    test.answers.size == contents.value!!.filter { it.sectionId == section.sectionId }
                .find { test.contentId == it.contentId }?.questions?.size
        }.map { it.contentId }
    }

    // Calculates the grade from the answers of the section tests, or else of the duplicate tests
    fun calculateGrade(
        sectionTests: List<Test>?,
        sectionDuplicateTests: List<DuplicateTest>?,
        sectionQuestionsCount: Int
    ): Grade {
        val results = mutableListOf<ResultType>()

        // forEach returns Unit, so when sectionTests is non-null the elvis branch never runs;
        // duplicate tests are used only when sectionTests is null.
        sectionTests?.forEach { test ->
            test.answers.forEach { answer ->
                results.add(answer.resultType)
            }
        } ?: sectionDuplicateTests?.forEach { duplicateTest ->
            duplicateTest.answers.forEach { answer ->
                results.add(answer.resultType)
            }
        }

        val trueTestsSize = if (results.isNotEmpty()) {
            results.count { it == ResultType.TRUE }
        } else 0

        // Example: 4 TRUE answers against 5 questions gives 0.8, which is PERFECT.
        return gradeFromRatio(trueTestsSize, sectionQuestionsCount)
    }

    /**
     * Total number of questions over all contents of the section.
     */
    fun countSectionQuestions(contentList: List<Content>, section: Section): Int {
        return contentList.filter { it.sectionId == section.sectionId }
            .sumOf { it.questions.size }
    }

    /**
     * Counts of one quiz's solved questions held as strings, together with its grade.
     */
    @Keep
    data class TestQuizzesResult(
        val total: String,
        val correct: String,
        val unCorrect: String,
        val skip: String,
        val grade: Grade
    )
}
