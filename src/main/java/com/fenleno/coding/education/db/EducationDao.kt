/*
 * Declares data access for lessons, sections, tests, quizzes, retry sections, bookmarks and
 * homeworks. Methods returning LiveData give lists that observers watch for changes. Suspend
 * methods run once inside a coroutine to insert, update, delete or look up rows. Lookups by id
 * return nullable results.
 */
package com.fenleno.coding.education.db

import androidx.lifecycle.LiveData
import com.fenleno.coding.education.model.BookmarkedLesson
import com.fenleno.coding.education.model.DuplicateTest
import com.fenleno.coding.education.model.Lesson
import com.fenleno.coding.education.model.Section
import com.fenleno.coding.education.model.Test
import com.fenleno.coding.education.model.TestQuizzes
import com.fenleno.coding.education.model.TryAgainSection
import com.fenleno.coding.education.ui.homeworks.HomeworkDB

interface EducationDao {

    suspend fun insertLesson(lesson: Lesson)

    fun getAllLessons(): LiveData<List<Lesson>>

    /**
     * Rewrites the stored row that has this DuplicateTest's roomId.
     */
    suspend fun updateDuplicateTest(duplicateTest: DuplicateTest)

    fun getAllSections(): LiveData<List<Section>>

    fun getAllDuplicateTests(): LiveData<List<DuplicateTest>>

    fun getAllTryAgainSections(): LiveData<List<TryAgainSection>>

    fun getAllTests(): LiveData<List<Test>>

    fun getAllTestQuizzes(): LiveData<List<TestQuizzes>>

    suspend fun insertSection(section: Section)

    /**
     * The result is nullable, so a caller must handle a content id with no stored lesson.
     */
    suspend fun getLessonById(mContentId: Int): Lesson?

    suspend fun deleteSectionById(mSectionId: Int)

    suspend fun deleteTryAgainSectionById(mSectionId: Int)

    suspend fun deleteSection(section: Section)

    suspend fun deleteQuizzes(quizId: Int)

    /**
     * Keyed by section id, whereas deleteSection takes a whole Section object and deleteQuizzes
     * takes a quiz id.
     */
    suspend fun deleteTestsBySection(sectionId: Int)

    suspend fun insertTest(test: Test)

    suspend fun updateTest(test: Test)

    suspend fun insertTestQuiz(testQuizzes: TestQuizzes)

    suspend fun insertDuplicateTest(duplicateTest: DuplicateTest)

    suspend fun insertTryAgainSection(tryAgainSection: TryAgainSection)

    fun getBookmarkedLessons(): LiveData<List<BookmarkedLesson>>

    fun getAllHomeworks(): LiveData<List<HomeworkDB>>

    /**
     * Nullable like getLessonById, so check the result before use.
     */
    suspend fun getHomeworkById(id: Int): HomeworkDB?

    suspend fun insertHomework(homeworkDB: HomeworkDB)
}
