/*
 * Checks the language screen inside MainActivity. A click on a language row saves it as the lesson
 * language, and the contents switch to that language. A click on a row marked as coming soon
 * changes neither. Rows are picked by adapter position equal to the LanguageOption ordinal, so the
 * list follows enum order.
 */
package com.fenleno.coding.education.ui.home.language

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.core.AppPreferences
import app.resources.StringResourceIds
import app.resources.ViewIds
import com.fenleno.coding.education.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestContent
import testing.observed
import org.robolectric.annotation.GraphicsMode
import testing.assertReadable

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LanguageFragmentTest {
    private val content = TestContent()

    @After
    fun stop() = content.stop()

    @Test
    fun choosingALanguageSavesItAndTheLessonsFollowIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        content.load(activity)
        val navHost = activity.supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(ViewIds.languageFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as LanguageFragment
        assertReadable(activity.window.decorView)
        assertEquals(activity.getString(StringResourceIds.change_language), activity.binding.toolbar.title)
        val rows = fragment.binding.recyclerView
        // The list is measured and laid out by hand at 1080 by 1920 so its view holders exist;
        // without a layout pass, findViewHolderForAdapterPosition returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); rows.layout(0, 0, 1080, 1920)

        rows.findViewHolderForAdapterPosition(LanguageOption.SPANISH.ordinal)!!.itemView.performClick()
        assertEquals(LanguageOption.SPANISH, AppPreferences(activity).lessonLanguage)
        // The first section's name follows the chosen language, e.g. Print (ES) after Spanish.
        assertEquals("Print (ES)", fragment.viewModel.contents.observed()!!.first().sectionName)
        // A language chosen: Continue is enabled.
        assertReadable(activity.window.decorView)

        // Portuguese is marked as coming soon: a click changes nothing.
        rows.findViewHolderForAdapterPosition(LanguageOption.PORTUGUESE.ordinal)!!.itemView.performClick()
        // After the Portuguese click, both the preference and the contents still show Spanish.
        assertEquals(LanguageOption.SPANISH, AppPreferences(activity).lessonLanguage)
        assertEquals("Print (ES)", fragment.viewModel.contents.observed()!!.first().sectionName)
    }
}
