/*
 * Robolectric tests of DownloadHelper against the local content server from TestContent, which is
 * stopped after each test. The first test checks the counts posted to each LiveData and the saved
 * allContents.json. It then changes the server's files to show that later loads read the saved
 * file. The second test stops the server in a fresh app and expects an alert dialog and no
 * contentsLoaded value.
 */
package app.download

import android.app.Activity
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import testing.TestContent
import testing.awaitTrue
import testing.observed

@RunWith(RobolectricTestRunner::class)
class DownloadHelperTest {
    private val content = TestContent()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun stop() = content.stop()

    @Test
    fun firstLoadStoresAndPostsContentsThenASecondLoadReadsTheSavedFile() {
        content.load(activity)

        assertEquals(114, DownloadHelper.textLessons.value!!.size)
        assertEquals(4, DownloadHelper.videoSections.value!!.size)
        assertTrue(DownloadHelper.videoLessons.value!!.all { it.lessonVideoUrl!!.startsWith(content.server.url()) })
        assertEquals(9, DownloadHelper.videoLessons.value!!.size)
        // Unlike the other lists, quizzes is read through observed() rather than value.
        val quizzes = DownloadHelper.quizzes.observed()!!
        assertEquals(12, quizzes.size)
        // displayId is separate from quizId: quiz 1 is shown as number 2.
        assertEquals(2, quizzes.first { it.quizId == 1 }.displayId)
        assertEquals(8, DownloadHelper.homeworks.value!!.size)
        assertTrue(File(activity.filesDir, "allContents.json").exists())

        // With the contents file gone from the server, the second load can only get its 114 text
        // lessons from the allContents.json saved by the first load.
        Files.delete(content.data.resolve("all_contents.json"))
        content.load(activity)
        assertEquals(114, DownloadHelper.textLessons.value!!.size)

        // A newer version whose contents can't be fetched falls back to the saved file too.
        Files.writeString(content.data.resolve("content_version.json"), "[{\"version\":2}]")
        content.load(activity)
        assertEquals(114, DownloadHelper.textLessons.value!!.size)
    }

    @Test
    fun noServerAndNoSavedFileGivesTheErrorValue() {
        // Stops the server before init, so nothing can be fetched and, in this fresh test, no
        // saved file exists either.
        content.stop()
        DownloadHelper.init(activity)
        // The error dialog appears asynchronously, so the test waits for it before asserting.
        awaitTrue { ShadowAlertDialog.getLatestAlertDialog() != null }

        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())
        assertNull(DownloadHelper.contentsLoaded.value)
    }
}
