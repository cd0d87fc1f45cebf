/*
 * Robolectric checks of MainActivity's home screen. They cover where the text card leads with and
 * without a saved lesson language, the leave dialog that back raises on home, and the achievements
 * list with its lesson-type tabs. Each test loads content from a plain Activity through
 * TestContent, then builds MainActivity. Each reaches the current screen as the NavHostFragment's
 * primary navigation fragment and runs assertReadable on the screens and dialogs it passes. The
 * After hook stops the content.
 */
package com.fenleno.coding.education.activities

import android.app.Activity
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.ViewModelProvider
import app.core.AppPreferences
import app.download.DownloadHelper
import app.resources.StringResourceIds
import app.resources.ViewIds
import androidx.recyclerview.widget.RecyclerView
import com.fenleno.coding.education.model.Level
import com.fenleno.coding.education.model.LessonType
import com.fenleno.coding.education.ui.home.HomeFragment
import com.fenleno.coding.education.ui.home.achievements.AchievementsFragment
import com.fenleno.coding.education.viewmodels.MainViewModel
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.LeaveDialogBinding
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.TestContent
import testing.assertReadable
import testing.idle

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    private val content = TestContent()

    @After
    fun stop() = content.stop()

    /**
     * The same depth-first search as for the level-up dialog, here for LeaveDialogBinding: this
     * view's binding if it matches, otherwise the first match among its descendants, otherwise
     * null.
     */
    private fun leaveBinding(view: View): LeaveDialogBinding? =
        DataBindingUtil.getBinding<ViewDataBinding>(view) as? LeaveDialogBinding
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { leaveBinding(group.getChildAt(it)) } }

    @Test
    fun homesTextCardOpensTheLanguageChoiceFirstAndTheSectionsOnceALanguageIsChosen() {
        content.load(Robolectric.buildActivity(Activity::class.java).setup().get())
        // Two passes in order. With no language saved, the card goes to languageFragment. After
        // ENGLISH is saved, a fresh activity sends it to sectionFragment. The null pass runs first
        // and saves nothing.
        for ((language, destination) in listOf(null to ViewIds.languageFragment, "ENGLISH" to ViewIds.sectionFragment)) {
            language?.let { AppPreferences(RuntimeEnvironment.getApplication()).setLessonLanguage(it) }
            // A new activity in each pass, so home reads the language preference as it stands at
            // that point.
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val host = activity.supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment
            idle()
            // The main screen with home, before any language is chosen.
            if (language == null) assertReadable(activity.window.decorView)
            assertEquals(activity.getString(StringResourceIds.app_name), activity.binding.toolbar.title)
            (host.childFragmentManager.primaryNavigationFragment as HomeFragment).binding.textCard.performClick()
            // The click's navigation gets 100 ms of main-looper time before the current
            // destination is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertEquals(destination, host.navController.currentDestination!!.id)
        }
    }

    @Test
    fun backOnHomeAsksFirstAndFinishesOnlyOnProceed() {
        content.load(Robolectric.buildActivity(Activity::class.java).setup().get())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        // Back on home raises a dialog and leaves the activity running.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)

        assertReadable(dialog.window!!.decorView)
        val leave = leaveBinding(dialog.window!!.decorView)!!
        // A click on the leave dialog's messageText is what finishes the activity.
        leave.messageText.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homesAchievementsButtonListsEveryLevelForEachLessonType() {
        content.load(Robolectric.buildActivity(Activity::class.java).setup().get())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment
        idle()
        // A finished video lesson: the video tab shows level 1 passed and level 2 current.
        runBlocking { ViewModelProvider(activity)[MainViewModel::class.java].repository.saveLesson(DownloadHelper.videoLessons.value!!.first()) }
        (host.childFragmentManager.primaryNavigationFragment as HomeFragment).binding.achievementsButton.performClick()
        // Half a second of looper time lets the move to the achievements screen settle before its
        // fragment is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val achievements = host.childFragmentManager.primaryNavigationFragment as AchievementsFragment
        assertReadable(activity.window.decorView)
        // One row for each Level entry.
        assertEquals(Level.entries.size, achievements.requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter!!.itemCount)
        assertEquals(activity.getString(StringResourceIds.achievements), activity.binding.toolbar.title)

        // Tab index 1 switches the achievements view model to the video lesson type, as the next
        // assertion checks.
        achievements.binding.tabLayout.getTabAt(1)!!.view.performClick()
        idle()
        assertEquals(LessonType.VIDEO, achievements.viewModel.lessonType.value)
        assertReadable(activity.window.decorView)
    }
}
