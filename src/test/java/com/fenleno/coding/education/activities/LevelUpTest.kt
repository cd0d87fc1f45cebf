/*
 * Drives MainActivity under Robolectric to check when the level-up dialog appears after the video
 * level rises while the user is on a screen other than home. Content is loaded first. The video
 * lesson type is selected and the activity moves to the certificate info screen. A lesson is then
 * saved while the activity is stopped, and the activity is resumed. The dialog is recognised by
 * searching the latest dialog's view tree for a LevelUpDialogBinding.
 */
package com.fenleno.coding.education.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.databinding.LevelUpDialogBinding
import app.download.DownloadHelper
import app.resources.StringResourceIds
import app.resources.ViewIds
import com.fenleno.coding.education.model.LessonType
import com.fenleno.coding.education.model.Level
import com.fenleno.coding.education.viewmodels.MainViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.TestContent
import testing.awaitTrue
import testing.idle
import org.robolectric.annotation.GraphicsMode
import testing.assertReadable

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LevelUpTest {
    private val content = TestContent()

    @After
    fun stop() = content.stop()

    /**
     * Depth-first search: returns this view's binding if it is a LevelUpDialogBinding, otherwise
     * the first match found among its children in order, or null when no view in the tree carries
     * one.
     */
    private fun levelUpBinding(view: View): LevelUpDialogBinding? =
        DataBindingUtil.getBinding<ViewDataBinding>(view) as? LevelUpDialogBinding
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { levelUpBinding(group.getChildAt(it)) } }

    /**
     * Null unless the most recent dialog is still showing and holds the level-up layout.
     */
    private fun shownLevelUp() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { levelUpBinding(it.window!!.decorView) }

    /** A finished video (saved while the player is in front) lifts the video level from 1 to 2. */
    @Test
    fun aRisenLevelShowsTheDialogAwayFromHome() {
        content.load(Robolectric.buildActivity(Activity::class.java).setup().get())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        viewModel.selectLessonType(LessonType.VIDEO, activity)
        activity.findNavController(ViewIds.nav_host_fragment).navigate(ViewIds.certificateInfoFragment)
        idle()
        assertEquals(activity.getString(StringResourceIds.certificates), activity.binding.toolbar.title)

        // The lesson is saved between stop and start, so the level change is picked up when the
        // activity returns to the foreground.
        controller.pause().stop()
        runBlocking { viewModel.repository.saveLesson(DownloadHelper.videoLessons.value!!.first()) }
        controller.start().resume()
        awaitTrue { viewModel.level.value == Level.Level2 }
        // Right after the level reaches Level2 no dialog is shown yet. It appears only once
        // main-looper time moves on, and 1000 ms is enough.
        assertNull(shownLevelUp())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertNotNull(shownLevelUp())
        assertReadable(ShadowDialog.getLatestDialog().window!!.decorView)
    }
}
