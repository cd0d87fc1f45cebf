/*
 * Holds the screen state for course contents, lessons, tests, quizzes, homeworks and certificates
 * as a network of LiveData chains. The chains are built from repository streams and from mutable
 * selections that the UI sets. Each nested switchMap or map recomputes when any of its sources
 * emits, and it only runs while something observes it. Writes go to the repository from
 * viewModelScope, mostly on Dispatchers.IO, and callbacks are handed back on the main dispatcher.
 * Many methods read `.value!!` from other LiveData, so those sources must already hold values
 * before the methods are called. currentLevel and currentCertificate remember the last emitted
 * value so that upward transitions can be detected.
 */
package com.fenleno.coding.education

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import ce.PreferenceHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenleno.coding.education.model.Answer
import com.fenleno.coding.education.model.CertificateInfo
import com.fenleno.coding.education.model.Content
import com.fenleno.coding.education.model.ContentDTO
import com.fenleno.coding.education.model.DuplicateTest
import com.fenleno.coding.education.model.Grade
import com.fenleno.coding.education.model.Lesson
import com.fenleno.coding.education.model.LessonType
import com.fenleno.coding.education.model.Level
import com.fenleno.coding.education.model.Question
import com.fenleno.coding.education.model.ResultType
import com.fenleno.coding.education.model.Section
import com.fenleno.coding.education.model.SectionProgress
import com.fenleno.coding.education.model.Test
import com.fenleno.coding.education.model.TestQuizzes
import com.fenleno.coding.education.model.TryAgainSection
import com.fenleno.coding.education.ui.home.language.Language
import com.fenleno.coding.education.ui.homeworks.Homework
import com.fenleno.coding.education.ui.homeworks.HomeworkDB
import com.fenleno.coding.education.ui.homeworks.HomeworkDTO
import com.fenleno.coding.education.ui.quizzes.QuizSummary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import td.AppRepository
import wd.HomeworkFilter

/**
 * Gets its persistent data streams and write operations from the repository, and its initial
 * language from the preference helper.
 */
class MainViewModel(
    val repository: AppRepository,
    val preferenceHelper: PreferenceHelper
) : ViewModel() {
    val loading = MutableLiveData(false)
    val contentDtos = MutableLiveData<List<ContentDTO>>(ArrayList())
    val lessons = MutableLiveData<List<Lesson>>(ArrayList())
    val sections = MutableLiveData<List<Section>>(ArrayList())
    val levelFilterEnabled = MutableLiveData(false)
    private var currentLevel: Level? = null
    val lessonType = MutableLiveData<LessonType>()
    /**
     * Starts from the language stored in preferences; changing this LiveData does not write the
     * language back here.
     */
    val languageSelection = MutableLiveData<Language>(preferenceHelper.language)
    /**
     * The emitted DTO list itself is ignored, and any contentDtos emission only re-subscribes. The
     * content DTOs always come from the currently selected language.
     */
    private val languageContents: LiveData<List<ContentDTO>> = contentDtos.switchMap {
        languageSelection.map { language -> language.contents }
    }
    val homeworkDtos = MutableLiveData<List<HomeworkDTO>>()
    /**
     * Converts every homework DTO with the current language, so the list is rebuilt when either
     * the DTOs or the language change.
     */
    private val homeworks: LiveData<List<Homework>> = homeworkDtos.switchMap { list ->
        languageSelection.map { language -> list.map { dto -> dto.toHomework(language) } }
    }
    val homeworkFilter = MutableLiveData<HomeworkFilter>()
    /**
     * Emits only after homeworks, homeworkFilter and homeworkDbs all hold values. homeworkDbs is
     * declared further down, which works because the lambda runs only once the chain is observed,
     * after construction.
     */
    val filteredHomeworks: LiveData<List<Homework>> = homeworks.switchMap { _homeworks ->
        homeworkFilter.switchMap { filter ->
            homeworkDbs.map { homeworkDbList ->
                _homeworks.filter { homework -> filter.matches(homework, homeworkDbList) }
            }
        }
    }
    val selectedHomework = MutableLiveData<Homework>()
    val homeworkDbs = repository.homeworkDbs
    val homeworkDbStats: LiveData<Array<HomeworkFilter>> = homeworks.switchMap { allHomeworks ->
        homeworkDbs.map { homeworkDbList -> HomeworkFilter.create(allHomeworks, homeworkDbList) }
    }
    /**
     * Percentage of stored homework records over all homeworks, for example 3 records and 12
     * homeworks give 25.
     */
    val homeworkDbCount: LiveData<Int> = homeworks.switchMap { _homeworks ->
        homeworkDbs.map { homeworkDbList -> percent(homeworkDbList.size, _homeworks.size) }
    }
    val testQuizzesList = MutableLiveData<List<TestQuizzes>>()
    val testIdState = MutableLiveData<Int?>(null)
    val testQuizzesLive = repository.testQuizzes
    val quizAnswerIndex = MutableLiveData<Int>()
    val resultShown = MutableLiveData<Boolean>()
    val selectedQuizIndex = MutableLiveData<Int>()
    /**
     * The testIdState value is not used; a change there only re-runs the lookup. getOrNull yields
     * null for an index outside the list.
     */
    val selectedQuizLive: LiveData<TestQuizzes?> = testQuizzesList.switchMap { quizzes ->
        testIdState.switchMap {
            selectedQuizIndex.map { index -> quizzes.getOrNull(index) }
        }
    }
    val selectedQuiz = MutableLiveData<TestQuizzes>()

    /**
     * Emits Unit and works through a side effect: when resultShown is true it fills
     * testQuizzesResult. The `!!` holds because this chain can only emit after testQuizzesList has
     * a value.
     */
    val quizResultLive: LiveData<Unit> = selectedQuizLive.switchMap {
        resultShown.map { shown ->
            if (shown) buildTestResult(testQuizzesList.value!!)
        }
    }
    /**
     * The quizzes come from testQuizzesList; an emission from the repository stream only rebuilds
     * the summaries.
     */
    val quizListLive: LiveData<List<QuizSummary>> = testQuizzesList.switchMap { quizzes ->
        testQuizzesLive.map { quizzes.map { quiz -> QuizSummary(quiz) } }
    }

    val testQuizzesResult = MutableLiveData<TestQuizzesResult>()
    private val gradeState = MutableLiveData<Grade>()

    /**
     * Lessons belonging to the currently selected section; selectedSection is declared later and
     * read lazily.
     */
    val lessonLive: LiveData<List<Lesson>> = lessons.switchMap { list ->
        selectedSection.map { section -> list.filter { it.sectionId == section.sectionId } }
    }

    val testsLive = repository.tests
    val sectionsLive = repository.sections
    val lessonsLive = repository.lessons
    private val bookmarkedLessonsLive = repository.bookmarkedLessons
    val tryAgainSectionsLive = repository.tryAgainSections
    val dupeTestsLive = repository.duplicateTests
    /**
     * Flattens the content lists of every DTO of the selected language into one list.
     */
    val contentsLive: LiveData<List<Content>> = languageContents.map { dtoList ->
        dtoList.flatMap { it.contents }
    }

    /**
     * One Section per distinct sectionId, taken from the first content that carries that id.
     */
    val sectionsFiltered: LiveData<List<Section>> = contentsLive.map { contents ->
        contents.distinctBy { it.sectionId }.map { it.toSection() }
    }

    /**
     * Keeps only the sections whose type equals the chosen lesson type.
     */
    private val selectedSectionsLive: LiveData<List<Section>> = lessonType.switchMap { type ->
        sectionsFiltered.map { sectionList -> sectionList.filter { it.type == type } }
    }

    /**
     * Counts the lessons in `lessons` whose id also appears among the lessons stored by the
     * repository.
     */
    val completedVideoCountLive: LiveData<Int> = lessonsLive.switchMap { _completedVideoLessons ->
        lessons.map { allLessons ->
            allLessons.count { lesson -> _completedVideoLessons.any { it.lessonId == lesson.lessonId } }
        }
    }

    /**
     * The levelFilterEnabled value only triggers a recompute. The result is the percent of
     * completed tests over all contents, for example 4 completed out of 10 contents gives 40.
     */
    val levelLive: LiveData<Int> = levelFilterEnabled.switchMap {
        contentsLive.switchMap { contents ->
            testsLive.map { tests -> percent(getCompletedTests(contents, tests).size, contents.size) }
        }
    }

    /**
     * Turns the level percentage into a Level for the chosen lesson type, wrapping each result in
     * a fresh LiveData.
     */
    val levelSelectedLive: LiveData<Level> = lessonType.switchMap { type ->
        levelLive.switchMap { points -> MutableLiveData(Level.fromPoints(type, points)) }
    }

    /**
     * True when the selected section's id is among the repository sections; toggleBookmark reads
     * this to choose between adding and removing.
     */
    val bookmarkedLive: LiveData<Boolean> = sectionsLive.switchMap { bookmarkedSectionList ->
        selectedSection.map { section ->
            bookmarkedSectionList.any { it.sectionId == section.sectionId }
        }
    }

    private val bookmarkedLessonLive: LiveData<Boolean> = bookmarkedLessonsLive.switchMap { bookmarkedSectionList ->
        selectedSection.map { section ->
            bookmarkedSectionList.any { it.sectionId == section.sectionId }
        }
    }

    val completedLessonIds: LiveData<List<Int>> = lessonsLive.map { list -> list.map { it.lessonId } }

    /**
     * Progress per section is stored lessons over all lessons with that section id, for example 2
     * of 5 gives 40.
     */
    val sectionProgressLive: LiveData<List<SectionProgress>> = sections.switchMap { sectionList ->
        lessons.switchMap { lessonList ->
            lessonsLive.map { completedLessons ->
                sectionList.map { section ->
                    SectionProgress(
                        section,
                        percent(
                            completedLessons.count { it.sectionId == section.sectionId },
                            lessonList.count { it.sectionId == section.sectionId }
                        )
                    )
                }
            }
        }
    }

    /**
     * Progress per section is fully answered tests over the contents in that section.
     * getTestIdsForSection reads contentsLive.value, which is set by the time this inner map runs.
     */
    val sectionProgressFiltered: LiveData<List<SectionProgress>> = sectionsFiltered.switchMap { sectionList ->
        contentsLive.switchMap { contents ->
            testsLive.map { tests ->
                sectionList.map { section ->
                    SectionProgress(
                        section,
                        percent(
                            getTestIdsForSection(tests, section).size,
                            contents.count { it.sectionId == section.sectionId }
                        )
                    )
                }
            }
        }
    }

    val selectedSection = MutableLiveData<Section>()
    val sectionCount = MutableLiveData<Int>()
    /**
     * Contents of the selected section only; it is empty of emissions until a section is selected.
     */
    val contentsFiltered: LiveData<List<Content>> = contentsLive.switchMap { allCourseContents ->
        selectedSection.map { section -> allCourseContents.filter { it.sectionId == section.sectionId } }
    }
    val sectionIdList = MutableLiveData<List<Int>>()
    val testsState = MutableLiveData<List<Test>>()
    val completionFlag = MutableLiveData<Boolean>()

    // Contents of the selected section whose tests are not completed yet
    private val courseContentsLive: LiveData<List<Content>> = contentsFiltered.switchMap { sectionContentList ->
        testsLive.map { tests ->
            val completedIds = getCompletedTests(sectionContentList, tests).map { it.contentId }
            // A content remains while its id is not among the content ids of completed tests.
            sectionContentList.filter { it.contentId !in completedIds }
        }
    }

    val progressCount = MutableLiveData<Int>()

    val selectedContent = MutableLiveData<Content>()
    val contentDone = MutableLiveData<Boolean>()
    val questionFlag = MutableLiveData<Boolean>()
    val contentFlag = MutableLiveData<Boolean>()
    val selectedContentState = MutableLiveData<Content>()

    /**
     * Recomputes progressCount whenever the remaining contents change or contentFlag emits; the
     * flag's value itself is ignored.
     */
    val noTestContentsLive: LiveData<Unit> = courseContentsLive.switchMap {
        contentFlag.map { updateCompletedCount() }
    }

    val questionsState = MutableLiveData<List<Question>>()
    val selectedQuestion = MutableLiveData<Question>()

    val testIdState2 = MutableLiveData<String>()
    val selectedQuestionState = MutableLiveData<Question>()

    val questionLive: LiveData<Question?> = selectedContentState.switchMap { content ->
        testsLive.map { tests ->
            val answeredCount = tests.find { it.contentId == content.contentId }?.answers?.size ?: 0
            // The number of stored answers is the index of the next question, so 2 answers select
            // the third question. The result is null once every question has been answered.
            content.questions.getOrNull(answeredCount)
        }
    }

    val questionAnswered = MutableLiveData<Boolean>()

    /**
     * On each questionAnswered emission, copies the current question into selectedQuestionState,
     * which insertTest reads for the answer's question id.
     */
    val questionAnswerLive: LiveData<Unit> = questionLive.switchMap { question ->
        questionAnswered.map { selectedQuestionState.value = question }
    }

    val certificateState = MutableLiveData<Int>()

    // Counts the correct answers of all duplicate tests and publishes them as certificate points
    val dupeTestResultLive: LiveData<Job> = dupeTestsLive.map {
        var correctCount = 0
        it.map { test -> test.answers }.forEach { answers ->
            answers.forEach { answer ->
                if (answer.resultType == ResultType.TRUE) {
                    correctCount++
                }
            }
        }
        // The map's result is the launched Job. The assignment runs through viewModelScope, which
        // uses the main dispatcher, as setting a LiveData value requires.
        viewModelScope.launch {
            certificateState.value = correctCount
        }
    }

    var currentCertificate: CertificateInfo? = null

    /**
     * Picks the first certificate whose pointRange contains the points, or null when none does;
     * the level value only triggers a recompute.
     */
    val certificateLive: LiveData<CertificateInfo?> = levelSelectedLive.switchMap {
        certificateState.map { points -> CertificateInfo.values().firstOrNull { points in it.pointRange } }
    }
    val certificateReachedLive = certificateLive.map { certificate ->
        var certificateReached = false
        // Reports true for a first Bronze certificate when none was held before, or when the new
        // certificate has a higher ordinal than the held one.
        when {
            currentCertificate == null && certificate == CertificateInfo.Bronze -> {
                certificateReached = true
            }
            currentCertificate != null && certificate != null -> {
                if(certificate.ordinal > currentCertificate!!.ordinal) {
                    certificateReached = true
                }
            }
        }
        // Remembers the emitted certificate so that the next emission is compared against it.
        currentCertificate = certificate
        certificateReached
    }

    /**
     * The first emission only records the level and so never reports true; later emissions report
     * true only when the ordinal rises.
     */
    val levelReachedLive = levelSelectedLive.map {level ->
        var levelReached = false
        if(currentLevel!=null && level!=null) {
            if(level.ordinal > currentLevel!!.ordinal) {
                levelReached = true
            }
        }
        currentLevel = level
        levelReached
    }

    /**
     * Writes progress onto the enum constants themselves, so every reader of CertificateInfo sees
     * the progress of the latest point value.
     */
    val sectionCertificatesLive = certificateState.map { point ->
        val values = CertificateInfo.values().toList()
        values.onEach { info ->
            info.progress = calculateCertificateProgress(point, info)
        }
    }

    /**
     * Pairs the sections of the chosen type with the certificates and their current progress.
     */
    val certificatesLive: LiveData<Pair<List<Section>, List<CertificateInfo>>> = selectedSectionsLive.switchMap { list ->
        sectionCertificatesLive.map { certificates -> Pair(list, certificates) }
    }
    val pointsState = MutableLiveData<Int>()

    /**
     * Grades the emitted tests against the number of questions in the selected section. It needs
     * contentsFiltered and selectedSection to already hold values.
     */
    val gradeLive = testsState.map {
        calculateGradeFromTests(it, null, countQuestions(contentsFiltered.value!!, selectedSection.value!!))
    }

    private val timeoutState = MutableLiveData<Long>().apply { value = 10000L }
    /**
     * Formats milliseconds as minutes and seconds, so the initial 10000 gives "00:10" and 75000
     * gives "01:15".
     */
    private val timeoutLive = timeoutState.map { millis ->
        String.format("%02d:%02d", millis / 60000, millis / 1000 % 60)
    }

    @Keep
    data class TestQuizzesResult(
        val total: String,
        val correct: String,
        val unCorrect: String,
        val skip: String,
        val grade: Grade
    )

    /**
     * Time-up answers are counted in the total only, not in correct, incorrect or skipped. For
     * example, 10 quizzes with 6 TRUE, 2 FALSE, 1 SKIP and 1 TIMEUP give total 10 and correct 6,
     * and 0.6 grades GOOD.
     */
    private fun buildTestResult(quizzes: List<TestQuizzes>) {
        val answers = quizzes.map { it.resultType }
        val correct = answers.filter { it == ResultType.TRUE }.size
        val total = quizzes.size.toString()
        val unCorrect = answers.filter { it == ResultType.FALSE }.size.toString()
        val skip = answers.filter { it == ResultType.SKIP }.size.toString()
        val grade = calculateGrade(correct, answers.size)
        val result =
            TestQuizzesResult(total, correct.toString(), unCorrect, skip, grade)
        testQuizzesResult.value = result
    }

    /**
     * Maps the ratio to a grade: 3 of 4 (0.75) is GOOD and 1 of 4 (0.25) is BAD. With a total of 0
     * the ratio is NaN, so every comparison fails and the grade is BAD; a ratio above 1 is also
     * BAD.
     */
    private fun calculateGrade(correct: Int, total: Int): Grade {
        val percent = correct.toDouble() / total
        return when {
            percent >= 0.76 && percent <= 1 -> {
                Grade.PERFECT
            }
            percent >= 0.51 && percent < 0.76 -> {
                Grade.GOOD
            }
            percent >= 0.26 && percent < 0.51 -> {
                Grade.MEDIUM
            }
            else -> {
                Grade.BAD
            }
        }
    }

    /**
     * Returns the content ids of tests whose answer count equals the question count of their
     * content in this section. A null section gives an empty list, and contentsLive must already
     * hold a value.
     */
    fun getTestIdsForSection(courseTestList: List<Test>, section: Section?): List<Int> {
        val testsForSection = courseTestList.filter { test ->
            section != null && test.sectionId == section.sectionId &&
                    test.answers.size == contentsLive.value!!.filter { content ->
                        content.sectionId == section.sectionId
                    }.firstOrNull { content -> test.contentId == content.contentId }?.questions?.size
        }
        return testsForSection.map { it.contentId }
    }

    /**
     * A test whose content is not in the list compares its answer count with null and is left out.
     */
    fun getCompletedTests(courseContents: List<Content>, courseTestList: List<Test>): List<Test> {
        return courseTestList.filter { test ->
            test.answers.size == courseContents.firstOrNull { content ->
                test.contentId == content.contentId
            }?.questions?.size
        }
    }

    /**
     * Completed count is the section's contents minus the remaining ones, for example 8 contents
     * with 3 remaining give 5.
     */
    fun updateCompletedCount() {
        progressCount.value = contentsFiltered.value!!.size - courseContentsLive.value?.size!!
    }

    /**
     * pointsState is set at once; the result is then stored on the quiz object, persisted, and
     * only afterwards passed to the callback.
     */
    fun insertQuizzesQuestions(position: Int, testQuizzes: TestQuizzes, resultType: (ResultType) -> Unit) {
        pointsState.value = position
        viewModelScope.launch {
            val result = position.resultOf(testQuizzes)
            testQuizzes.resultType = result
            repository.insertQuizResult(testQuizzes)
            resultType.invoke(result)
        }
    }

    // The first question of a content creates its test; later questions extend the stored one
    fun insertTest(position: Int, question: Question, resultType: (ResultType) -> Unit) {
        // Positions -1 and -2 encode skip and time-up; any other position that does not match the
        // correct one is FALSE.
        val result = position.resultOfQuestion(question)
        pointsState.value = position
        val content = selectedContentState.value!!
        // The duplicate test's earlier answer to this question decides further down whether the
        // duplicate is persisted again.
        val previousAnswer = dupeTestsLive.value!!.find { it.contentId == content.contentId }
            ?.answers?.find { it.questionId == question.questionId }
        val answer = Answer(selectedQuestionState.value!!.questionId, result, position)
        // A questionId other than 1 means a test already exists for this content, and the `!!`
        // relies on that.
        if (question.questionId != 1) {
            val test = testsLive.value!!.find { it.contentId == content.contentId }!!
            test.answers.add(answer)
            val duplicateTest = dupeTestsLive.value!!.find { it.contentId == content.contentId }
            // Replaces the duplicate's answer at index questionId - 1 if it exists, otherwise
            // appends. For example, questionId 3 with 5 stored answers replaces index 2.
            duplicateTest?.answers?.let { answers ->
                if (answers.size > question.questionId - 1) {
                    duplicateTest.answers[question.questionId - 1] = answer
                } else {
                    duplicateTest.answers.add(answer)
                }
            }
            viewModelScope.launch(Dispatchers.IO) {
                repository.updateTest(test)
                // The duplicate test is only written when the earlier answer to this question was
                // not correct.
                if (previousAnswer?.resultType != ResultType.TRUE) {
                    repository.updateDuplicateTest(duplicateTest!!)
                }
                withContext(Dispatchers.Main) {
                    resultType.invoke(result)
                }
            }
            return
        }
        // For the first question, new Test and DuplicateTest records are started with this single
        // answer.
        val test = Test(content.contentId, content.sectionId, content.lectureId, mutableListOf(answer))
        val duplicateTest = DuplicateTest(content.contentId, content.sectionId, content.lectureId, mutableListOf(answer))
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertTest(test)
            if (previousAnswer?.resultType != ResultType.TRUE) {
                // Reuses an existing duplicate test for this content, resetting its answers to
                // just this one, and creates a new one only when none exists.
                val existingTest = dupeTestsLive.value!!.find { it.contentId == content.contentId }
                existingTest?.answers = mutableListOf(answer)
                repository.insertDuplicateTest(existingTest ?: duplicateTest)
            }
            withContext(Dispatchers.Main) {
                resultType.invoke(result)
            }
        }
    }

    /**
     * Checks the correct position first, then -1 for skip and -2 for time-up; any other position
     * is FALSE.
     */
    fun Int.resultOf(testQuizzes: TestQuizzes) =
        when{
            this == testQuizzes.correctPosition-> ResultType.TRUE
            this == -1 -> ResultType.SKIP
            this == -2 -> ResultType.TIMEUP
            else -> ResultType.FALSE
        }

    fun Int.resultOfQuestion(question: Question) =
        when{
            this == question.correctPosition-> ResultType.TRUE
            this == -1 -> ResultType.SKIP
            this == -2 -> ResultType.TIMEUP
            else -> ResultType.FALSE
        }

    /**
     * Truncates toward zero, so 1 of 3 gives 33. With d = 0, 0/0 is NaN and becomes 0, while a
     * positive n becomes Int.MAX_VALUE.
     */
    private fun percent(n: Int, d: Int): Int = (n.toDouble() / d * 100).toInt()

    /**
     * Uses integer division, so 45 points with a range ending at 100 give 45. Points beyond the
     * range give more than 100, and a range ending at 0 throws ArithmeticException.
     */
    fun calculateCertificateProgress(point: Int, certificateInfo: CertificateInfo): Int =
        point * 100 / certificateInfo.pointRange.last

    private fun makeBookmarked(section: Section) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertBookmark(section)
        }
    }

    private fun makeNotBookmarked(section: Section) {
        // Looks up the repository's own stored section by id, so the removal is given that stored
        // instance.
        val bookmarkedSection = sectionsLive.value?.find {
            it.sectionId == section.sectionId
        }
        viewModelScope.launch(Dispatchers.IO) {
            repository.removeBookmark(bookmarkedSection!!)
        }
    }

    /**
     * Builds a copy of the selected section from its id, name and video flag. The bookmark is
     * removed only when bookmarkedLive is true; false or null adds it. The runnable runs at once,
     * before the IO work finishes.
     */
    fun toggleBookmark(runnable: Runnable?=null) {
        val section = Section(
            sectionId = selectedSection.value!!.sectionId,
            sectionName = selectedSection.value!!.sectionName,
            isVideoLesson = selectedSection.value!!.isVideoLesson
        )
        if (bookmarkedLive.value!=false && bookmarkedLive.value!=null) {
            makeNotBookmarked(section)
        } else {
            makeBookmarked(section)
        }
        runnable?.run()
    }

    /**
     * tests1 takes precedence, and tests2 is used only when tests1 is null. Only TRUE answers
     * count toward the grade.
     */
    fun calculateGradeFromTests(tests1: List<Test>?, tests2: List<DuplicateTest>?, questions: Int): Grade {
        val answers = mutableListOf<ResultType>()
        if (tests1 != null) {
            tests1.forEach {
                it.answers.forEach { a ->
                    answers.add(a.resultType)
                }
            }
        } else if (tests2 != null) {
            tests2.forEach {
                it.answers.forEach { a ->
                    answers.add(a.resultType)
                }
            }
        }

        val validResultList = answers.filter { it == ResultType.TRUE }
        val validAnswers = validResultList.size
        return calculateGrade(validAnswers, questions)
    }

    /**
     * Sums the question counts of the contents that belong to the given section.
     */
    fun countQuestions(contentList: List<Content>, section: Section): Int {
        var questions = 0
        contentList.forEach {
            if (it.sectionId == section.sectionId) questions+=it.questions.size
        }
        return questions
    }

    /**
     * Deletes the stored tests of the selected section on IO, then runs onCompleted on the main
     * thread.
     */
    fun deleteSectionTests(onCompleted: Runnable) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteSectionTests(sectionId = selectedSection.value!!.sectionId)
            withContext(Dispatchers.Main) {
                onCompleted.run()
            }
        }
    }

    /**
     * Deletes the quizzes of the current test id; testIdState must be non-null at that point.
     */
    fun deleteSectionQuizzesTests(onCompleted: Runnable) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteSectionQuizzes(testIdState.value!!)
            withContext(Dispatchers.Main) {
                onCompleted.run()
            }
        }
    }

    /**
     * Inserts a homework record only when none exists yet for that id, so repeated calls store it
     * once.
     */
    fun insertHomeworkDB() {
        viewModelScope.launch(Dispatchers.IO) {
            if (repository.getHomeworkDbById(selectedHomework.value!!.id.toInt())==null) {
                repository.insertHomeworkDb(HomeworkDB(selectedHomework.value!!.id.toInt(), selectedHomework.value!!.level))
            }
        }
    }

    /**
     * Updates the grade of an existing try-again entry in place, or creates a new entry, and
     * inserts it in both cases.
     */
    fun insertTryAgainSection() {
        val foundItem =
            tryAgainSectionsLive.value?.find {
                it.sectionId == selectedSection.value?.sectionId
            }
        if (foundItem!=null) {
            foundItem.grade = selectedSection.value!!.grade
        }
        val tryAgainSection = foundItem ?: TryAgainSection(
            sectionId = selectedSection.value!!.sectionId,
            grade = selectedSection.value!!.grade
        )
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertTryAgainSection(tryAgainSection)
        }
    }

    /**
     * Logs an analytics event named after the enum constant with a "_SELECTED" suffix, then sets
     * lessonType, which drives the section, level and certificate chains.
     */
    fun selectLessonType(lessonType: LessonType, context: Context) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("${lessonType.name}_SELECTED", null)
        this.lessonType.value = lessonType
    }

}
