/*
 * Passes each read and write straight to EducationDao, with no caching or logic of its own. The
 * plain getters return whatever the DAO's get-all queries return. The suspend functions must be
 * called from a coroutine, and each runs exactly one DAO insert, update, delete or lookup.
 */
package data

import com.fenleno.coding.education.db.EducationDao
import com.fenleno.coding.education.model.DuplicateTest
import com.fenleno.coding.education.model.Lesson
import com.fenleno.coding.education.model.Section
import com.fenleno.coding.education.model.Test
import com.fenleno.coding.education.model.TestQuizzes
import com.fenleno.coding.education.model.TryAgainSection
import com.fenleno.coding.education.ui.homeworks.HomeworkDB
import javax.inject.Inject

/**
 * The app's progress store over EducationDao: what the view model and the player read and save.
 */
class AppRepository @Inject constructor(private val dao: EducationDao) {

    fun getTests() = dao.getAllTests()

    fun getSections() = dao.getAllSections()

    /**
     * Every row from getAllLessons is treated as a completed video lesson here.
     */
    fun getCompletedVideoLessons() = dao.getAllLessons()

    fun getBookmarkedLessons() = dao.getBookmarkedLessons()

    fun getTryAgainSections() = dao.getAllTryAgainSections()

    fun getDuplicateTests() = dao.getAllDuplicateTests()

    fun getSolvedQuizzes() = dao.getAllTestQuizzes()

    fun getCompletedHomeworks() = dao.getAllHomeworks()

    suspend fun getHomework(id: Int) = dao.getHomeworkById(id)

    suspend fun insertHomework(homeworkDB: HomeworkDB) = dao.insertHomework(homeworkDB)

    suspend fun insertSection(section: Section) = dao.insertSection(section)

    suspend fun deleteSection(section: Section) = dao.deleteSection(section)

    suspend fun insertTest(test: Test) = dao.insertTest(test)

    suspend fun updateTest(test: Test) = dao.updateTest(test)

    suspend fun insertDuplicateTest(duplicateTest: DuplicateTest) = dao.insertDuplicateTest(duplicateTest)

    suspend fun updateDuplicateTest(duplicateTest: DuplicateTest) = dao.updateDuplicateTest(duplicateTest)

    suspend fun insertTryAgainSection(tryAgainSection: TryAgainSection) = dao.insertTryAgainSection(tryAgainSection)

    suspend fun insertSolvedQuiz(testQuizzes: TestQuizzes) = dao.insertTestQuiz(testQuizzes)

    /**
     * A quiz reset only calls deleteQuizzes with the quiz id; nothing is updated or re-inserted.
     */
    suspend fun resetQuiz(quizId: Int) = dao.deleteQuizzes(quizId)

    /**
     * A section reset calls deleteTestsBySection with the section id and does not call
     * deleteSection, so the Section row itself is left to deleteSection.
     */
    suspend fun resetSection(sectionId: Int) = dao.deleteTestsBySection(sectionId)

    /**
     * Lessons are looked up by content id here and written whole through saveLesson.
     */
    suspend fun fetchLesson(contentId: Int) = dao.getLessonById(contentId)

    suspend fun saveLesson(lesson: Lesson) = dao.insertLesson(lesson)
}
