/*
 * Opens the settings screen in MainActivity with loaded content and taps each row by its visible
 * label, checking where each one leads. Share, the three link rows and licences start intents,
 * rate shows an alert, and subscription management and language change the nav destination.
 * started pops the next started intent, so each check reads exactly the intent its own tap
 * produced.
 */
package com.fenleno.coding.education.ui.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.descendants
import androidx.navigation.fragment.NavHostFragment
import app.resources.StringResourceIds
import app.resources.ViewIds
import com.fenleno.coding.education.activities.MainActivity
import com.fenleno.coding.education.ui.home.language.LanguageFragmentArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import testing.TestContent
import testing.assertReadable

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsFragmentTest {
    private val content = TestContent()

    @After
    fun stop() = content.stop()

    @Test
    fun eachSettingsRowReachesItsTarget() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Loaded contents show the screens, as after the app's first load.
        content.load(activity)
        val navHost = activity.supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        // The cast fails unless settings is the primary nav fragment once the looper is drained.
        fun openSettings(): View {
            activity.binding.playIcon.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return (navHost.childFragmentManager.primaryNavigationFragment as SettingsFragment).binding.root
        }
        /** Taps the settings row that says [word], as a user does. */
        fun View.tap(word: Int) {
            val text = activity.getString(word)
            (this as android.view.ViewGroup).descendants.first { it is TextView && it.text == text }.performClick()
        }
        // Each call removes the intent from the shadow's queue, so a second call sees the next
        // launch or null.
        fun started(): Intent = shadowOf(activity).nextStartedActivity

        val settings = openSettings()
        assertReadable(activity.window.decorView)
        assertEquals(activity.getString(StringResourceIds.settings), activity.binding.toolbar.title)
        settings.tap(StringResourceIds.share)
        val chooser = started()
        // Share goes through a chooser whose wrapped intent carries the app's package name as its
        // text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(activity.packageName, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
        // These three rows each open a link with ACTION_VIEW.
        for (word in listOf(StringResourceIds.learn_coding_programming, StringResourceIds.ethical_hacking_cyber_security, StringResourceIds.privacy_policy)) {
            settings.tap(word)
            assertEquals(Intent.ACTION_VIEW, started().action)
        }
        settings.tap(StringResourceIds.licences)
        val licences = started()
        assertEquals("com.mikepenz.aboutlibraries.ui.LibsActivity", licences.component!!.className)
        // resolveActivity confirms the licences screen is declared, not just named in the intent.
        assertNotNull(activity.packageManager.resolveActivity(licences, 0))
        settings.tap(StringResourceIds.rate)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        // Dismissed so the alert does not sit over the rows tapped next.
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        settings.tap(StringResourceIds.subscription_management)
        // Navigation runs on the main looper, so it is drained before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ViewIds.subsManagementFragment, navController.currentDestination!!.id)

        // Subscription management replaced settings, so settings is opened again to reach the
        // language row, which passes fromSettings = true.
        openSettings().tap(StringResourceIds.change_language)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ViewIds.languageFragment, navController.currentDestination!!.id)
        assertTrue(LanguageFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).fromSettings)
    }
}
