/*
 * Checks the homework flow in MainActivity and what the solution button does with and without
 * premium. The flow runs from home's homework card through the levels list and a level's homework
 * list to one homework screen. Before each test, content is loaded into a new MainActivity and its
 * view model and nav host are kept. After each test, paid status is turned off and the content
 * stopped. openFirstHomeworkOf walks the flow, checking row counts and readability on the way. A
 * paid user's solution marks the homework done and raises its level's percent; an unpaid user gets
 * a locked dialog and a premium tag.
 */
package com.fenleno.coding.education.ui.homeworks

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadHelper
import app.prefs.getPremiumTag
import app.resources.StringResourceIds
import app.resources.ViewIds
import com.fenleno.coding.education.activities.MainActivity
import com.fenleno.coding.education.ui.home.HomeFragment
import com.fenleno.coding.education.viewmodels.MainViewModel
import dalsadex.getDalsadexPrefs
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import progress.HomeworkLevel
import testing.TestContent
import testing.awaitTrue
import testing.idle
import testing.setPaid
import org.robolectric.annotation.GraphicsMode
import testing.assertReadable

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeworksTest {
    private val content = TestContent()
    private lateinit var main: MainActivity
    private lateinit var viewModel: MainViewModel
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        content.load(main)
        idle()
        viewModel = ViewModelProvider(main)[MainViewModel::class.java]
        host = main.supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment
    }

    @After
    fun stop() {
        setPaid(main, false)
        content.stop()
    }

    /**
     * Lets pending work run first, then returns the current screen's recyclerView; the levels
     * screen and the homework list both use this id.
     */
    private fun rows(): RecyclerView {
        idle()
        val screen = host.childFragmentManager.primaryNavigationFragment!!
        return screen.requireView().findViewById(ViewIds.recyclerView)
    }

    /** As home's homework card does, then a level's row, then the level's first homework. */
    private fun openFirstHomeworkOf(level: HomeworkLevel): List<Homework> {
        (host.childFragmentManager.primaryNavigationFragment as HomeFragment).binding.homeworksCard.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val levels = rows()
        assertReadable(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        // One row for each HomeworkLevel entry.
        assertEquals(HomeworkLevel.entries.size, levels.adapter!!.itemCount)
        // Scrolling first makes sure the row's view holder is bound before it is looked up.
        levels.scrollToPosition(level.ordinal)
        idle()
        levels.findViewHolderForAdapterPosition(level.ordinal)!!.itemView.performClick()
        val homework = rows()
        assertReadable(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        // Homework belongs to a level when its level string equals the level's number as text.
        val levelHomework = DownloadHelper.homeworks.value!!.filter { it.level == level.level.toString() }
        assertEquals(levelHomework.size, homework.adapter!!.itemCount)
        homework.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(ViewIds.homeworkFragment, host.navController.currentDestination!!.id)
        assertReadable(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        // The first row opens the level's first homework in download order.
        assertEquals(levelHomework[0].id, viewModel.selectedHomework.value!!.id)
        // Returns the view model's homework list for the opened level.
        return viewModel.homeworkList.value!!
    }

    private fun solution(): View = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        .findViewById(ViewIds.solutionBtn)

    @Test
    fun aSolvedHomeworkRaisesItsLevelsPercent() {
        // Paid status is set and the activity refreshes its premium state before the walk, so the
        // solution button is not locked.
        setPaid(main, true)
        main.updatePremiumState()
        // Both empty observers keep these LiveData values active so they update during the test.
        viewModel.homeworkProgress.observeForever { }
        viewModel.homeworkList.observeForever { }
        val levelHomework = openFirstHomeworkOf(HomeworkLevel.BEGINNER)

        solution().performClick()
        awaitTrue { viewModel.homeworkList.value!!.first().isCompleted }
        assertReadable(ShadowDialog.getLatestDialog().window!!.decorView)
        // One solved homework out of n gives 100 / n with integer division, e.g. 4 homeworks give
        // 25 and 3 give 33.
        assertEquals(100 / levelHomework.size, viewModel.homeworkProgress.value!![HomeworkLevel.BEGINNER.ordinal].progress)
        // A level with nothing solved stays at 0.
        assertEquals(0, HomeworkLevel.INTERMEDIATE.progress)
        // Back to the homework list, its first row done, then to the levels.
        ShadowDialog.getLatestDialog().dismiss()
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertReadable(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        // Two backs from the homework screen land on the levels list.
        assertEquals(ViewIds.homeworksLevelsFragment, host.navController.currentDestination!!.id)
        assertEquals(main.getString(StringResourceIds.homeworks), main.binding.toolbar.title)
        // The started level's title turned white.
        assertReadable(host.childFragmentManager.primaryNavigationFragment!!.requireView())
    }

    @Test
    fun withoutPremiumTheSolutionOpensTheLockedDialog() {
        openFirstHomeworkOf(HomeworkLevel.INTERMEDIATE)

        // Without premium the click shows an alert and stores premium_button_solution_homework as
        // the premium tag. It marks no homework complete.
        solution().performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()!!
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(ViewIds.textView21).text.toString()
        assertEquals(main.getString(StringResourceIds.upgrade_to_premium_to_see_the_solution_pages), message)
        assertEquals("premium_button_solution_homework", main.getDalsadexPrefs().getPremiumTag())
        assertTrue(viewModel.homeworkList.value!!.none { it.isCompleted })
    }
}
