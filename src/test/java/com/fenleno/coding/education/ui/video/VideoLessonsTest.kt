/*
 * Drives the video-lesson path end to end under Robolectric and checks that finishing one lesson
 * is stored and raises progress. TestContent loads the downloaded contents into DownloadHelper
 * first. Then lesson type and section 2 are chosen on the activity's MainViewModel, and the video
 * list is opened through the nav controller. The test taps the first row, starts PlayerActivity
 * with the recorded intent and reports playback end to it. Last, it reads the progress LiveData
 * that the view model derives from the stored completion.
 */
package com.fenleno.coding.education.ui.video

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadHelper
import app.resources.ViewIds
import com.fenleno.coding.education.activities.MainActivity
import com.fenleno.coding.education.activities.PlayerActivity
import com.fenleno.coding.education.model.Lesson
import com.fenleno.coding.education.model.LessonType
import com.fenleno.coding.education.viewmodels.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestContent
import testing.awaitTrue
import testing.idle
import org.robolectric.annotation.GraphicsMode
import testing.assertReadable

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoLessonsTest {
    /**
     * Each test instance gets its own content server and URL property, which stop() shuts down and
     * clears after the test.
     */
    private val content = TestContent()

    @After
    fun stop() = content.stop()

    @Test
    fun aSectionsLessonPlayedToItsEndIsStoredCompletedAndRaisesTheSectionsProgress() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Blocks until DownloadHelper reports contentsLoaded, so sectionList and videoLessons hold
        // data before anything below reads them.
        content.load(main)
        idle()
        // Keyed to main, the provider returns the same instance the activity's fragments use, so
        // selections made here reach VideoListFragment.
        val viewModel = ViewModelProvider(main)[MainViewModel::class.java]
        val host = main.supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment

        // As home's video card and the section list do: the lesson type, the section, its lessons.
        viewModel.selectLessonType(LessonType.VIDEO, main)
        // Throws if sectionList is unset or has no section 2, failing the test at this point.
        val section = viewModel.sectionList.value!!.first { it.sectionId == 2 }
        viewModel.selectedSection.value = section
        host.navController.navigate(ViewIds.videoListFragment)
        idle()
        val list = host.childFragmentManager.primaryNavigationFragment as VideoListFragment
        val rows: RecyclerView = list.binding.recyclerView
        // The expected rows come straight from the downloaded list, independent of the adapter's
        // own filtering.
        val sectionLessons = DownloadHelper.videoLessons.value!!.filter { it.sectionId == 2 }
        assertEquals(sectionLessons.size, rows.adapter!!.itemCount)
        assertEquals(section.sectionName, main.binding.toolbar.title?.toString())
        assertReadable(list.requireView())

        // A null holder here means row 0 was not laid out; the idle() above gives layout its pass.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The shadow only records the started intent; PlayerActivity is built by hand below from
        // this intent.
        val intent: Intent = shadowOf(main).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        val lesson = intent.getParcelableExtra<Lesson>("lesson")!!
        assertEquals(sectionLessons[0], lesson)

        // ExoPlayer reaches no end under Robolectric: the end is reported to the listener the
        // activity registers on its player, which is the activity itself.
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        assertReadable(player.window.decorView)
        player.onPlaybackStateChanged(Player.STATE_ENDED)

        // A LiveData built from others computes only while observed, so these empty observers keep
        // both values current.
        viewModel.videoSectionProgressList.observeForever { }
        viewModel.sectionLessonCount.observeForever { }
        awaitTrue { viewModel.videoSectionProgressList.value == listOf(lesson.contentId) }
        val allLessons = DownloadHelper.videoLessons.value!!.size
        // Each lesson is worth 100 divided by all video lessons, truncated: with 7 lessons one
        // completion gives 100 / 7 = 14.
        assertEquals(100 / allLessons, viewModel.sectionLessonCount.value)
        // Within section 2, one completed lesson gives 100 / n, so a 3-lesson section reads 33.
        awaitTrue { viewModel.videoSectionProgressListFlow.value!!.first { it.section.sectionId == 2 }.sectionProgress == 100 / sectionLessons.size }
    }
}
