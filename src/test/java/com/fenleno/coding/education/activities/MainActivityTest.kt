package com.fenleno.coding.education.activities

import android.app.Activity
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
import org.robolectric.shadows.ShadowDialog
import testing.TestContent
import testing.idle

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val content = TestContent()

    @After
    fun stop() = content.stop()

    private fun leaveBinding(view: View): LeaveDialogBinding? =
        DataBindingUtil.getBinding<ViewDataBinding>(view) as? LeaveDialogBinding
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { leaveBinding(group.getChildAt(it)) } }

    @Test
    fun backOnHomeAsksFirstAndFinishesOnlyOnProceed() {
        content.load(Robolectric.buildActivity(Activity::class.java).setup().get())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)

        val leave = leaveBinding(dialog.window!!.decorView)!!
        leave.messageText.performClick()
        assertTrue(activity.isFinishing)
    }
}
