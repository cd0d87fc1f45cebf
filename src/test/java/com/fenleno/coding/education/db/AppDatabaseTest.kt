/*
 * Round-trip checks of the database built by AppModule. Each kind of row written through
 * EducationDao reads back intact. Deletes remove only matching rows, a repeated id is refused, and
 * looking up a missing id gives null. A fresh database and DAO come from AppModule before each
 * test, and the database is closed after it. List queries return LiveData and are read through
 * await, which observes and pumps the main looper until a value arrives.
 */
package com.fenleno.coding.education.db

import android.database.sqlite.SQLiteConstraintException
import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.RuntimeEnvironment
import com.fenleno.coding.education.model.Answer
import com.fenleno.coding.education.model.Grade
import com.fenleno.coding.education.model.Lesson
import com.fenleno.coding.education.model.ResultType
import com.fenleno.coding.education.model.Section
import com.fenleno.coding.education.model.Test
import com.fenleno.coding.education.model.TryAgainSection
import com.fenleno.coding.education.ui.homeworks.HomeworkDB
import di.AppModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private lateinit var database: AppDatabase
    private lateinit var dao: EducationDao

    @Before
    fun open() {
        database = AppModule.provideDatabase(RuntimeEnvironment.getApplication())
        dao = AppModule.provideEducationDao(database)
    }

    @After
    fun close() = database.close()

    @org.junit.Test
    fun storedProgressReadsBack() = runBlocking {
        // The answers list is stored with the test and compared whole after reading back.
        val answers = mutableListOf(Answer(questionId = 1, resultType = ResultType.TRUE, answerPosition = 2))
        dao.insertTest(Test(contentId = 11, sectionId = 1, lectureId = 2, answers = answers))
        dao.insertSection(Section(sectionId = 1, sectionName = "Basics", displayId = 1, grade = Grade.GOOD))
        dao.insertLesson(Lesson(21, 5, 3, "Intro", "intro.mp4", null, 60_000L))
        dao.insertTryAgainSection(TryAgainSection(1, Grade.BAD))
        dao.insertHomework(HomeworkDB(id = 7, level = "beginner"))

        val test = dao.getAllTests().await().single()
        assertEquals(answers, test.answers)
        assertEquals(Grade.GOOD, dao.getAllSections().await().single().grade)
        assertEquals("intro.mp4", dao.getLessonById(21)?.lessonVideoUrl)
        assertEquals(Grade.BAD, dao.getAllTryAgainSections().await().single().grade)
        assertEquals("beginner", dao.getHomeworkById(7)?.level)
    }

    @org.junit.Test
    fun deletesAndLookupsKeepToTheirRows() = runBlocking {
        dao.insertTest(Test(11, 1, 2, mutableListOf()))
        // Two tests in sections 1 and 10: deleting section 1 leaves only sectionId 10.
        dao.insertTest(Test(12, 10, 2, mutableListOf()))
        dao.deleteTestsBySection(1)
        assertEquals(listOf(10), dao.getAllTests().await().map { it.sectionId })

        // The id is set by hand, so the next insert with the same id clashes.
        dao.insertSection(Section(sectionId = 3, sectionName = "Loops", id = 1))
        // A second section with id 1 throws SQLiteConstraintException rather than replacing the
        // first row.
        assertThrows(SQLiteConstraintException::class.java) {
            runBlocking { dao.insertSection(Section(sectionId = 4, sectionName = "Lists", id = 1)) }
        }
        // deleteSectionById is given sectionId 3, not the row id 1, and the table ends up empty.
        dao.deleteSectionById(3)
        assertEquals(emptyList<Section>(), dao.getAllSections().await())
        assertNull(dao.getLessonById(99))
    }

    /**
     * Observes forever so the LiveData becomes active, then idles the main looper every 10 ms for
     * up to 5 seconds until a value is set. value!! fails the test if none arrived.
     */
    private fun <T> LiveData<T>.await(): T {
        observeForever { }
        val deadline = System.currentTimeMillis() + 5_000
        while (value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }
}
