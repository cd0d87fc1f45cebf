package app.download

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.LiveData
import contentserver.ContentServer
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class DownloadHelperTest {
    private lateinit var data: Path
    private var server: ContentServer? = null
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun startServer() {
        data = Files.createTempDirectory("content")
        File("stubs/content").copyRecursively(data.toFile())
        server = ContentServer(0, data)
        System.setProperty("content.server.url", server!!.url())
    }

    @After
    fun stopServer() {
        server?.stop()
        System.clearProperty("content.server.url")
    }

    @Test
    fun firstLoadStoresAndPostsContentsThenASecondLoadReadsTheSavedFile() {
        DownloadHelper.init(activity)
        awaitLoaded()

        assertEquals(114, DownloadHelper.textLessons.value!!.size)
        assertEquals(4, DownloadHelper.videoSections.value!!.size)
        assertTrue(DownloadHelper.videoLessons.value!!.all { it.lessonVideoUrl!!.startsWith(server!!.url()) })
        assertEquals(9, DownloadHelper.videoLessons.value!!.size)
        val quizzes = DownloadHelper.quizzes.observed()!!
        assertEquals(12, quizzes.size)
        assertEquals(2, quizzes.first { it.quizId == 1 }.displayId)
        assertEquals(8, DownloadHelper.homeworks.value!!.size)
        assertTrue(File(activity.filesDir, "allContents.json").exists())

        Files.delete(data.resolve("all_contents.json"))
        DownloadHelper.init(activity)
        awaitLoaded()
        assertEquals(114, DownloadHelper.textLessons.value!!.size)
    }

    @Test
    fun noServerAndNoSavedFileGivesTheErrorValue() {
        server!!.stop()
        server = null
        DownloadHelper.init(activity)
        val deadline = System.currentTimeMillis() + 5_000
        while (ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < deadline) idle()

        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())
        assertNull(DownloadHelper.contentsLoaded.value)
    }

    private fun <T> LiveData<T>.observed(): T? {
        observeForever { }
        idle()
        return value
    }

    private fun awaitLoaded() {
        val deadline = System.currentTimeMillis() + 10_000
        while (DownloadHelper.contentsLoaded.value != true && System.currentTimeMillis() < deadline) idle()
        assertEquals(true, DownloadHelper.contentsLoaded.value)
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
