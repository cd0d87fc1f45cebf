package com.fenleno.coding.education.ui.settings

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.resources.ViewIds
import com.fenleno.coding.education.activities.MainActivity
import com.fenleno.coding.education.ui.home.language.LanguageFragmentArgs
import options.SettingsMenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @Test
    fun eachSettingsItemReachesItsTarget() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        fun openSettings(): SettingsFragment.MenuHandler {
            activity.binding.playIcon.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return (navHost.childFragmentManager.primaryNavigationFragment as SettingsFragment).binding.listener!!
        }
        fun started(): Intent = shadowOf(activity).nextStartedActivity

        val menu = openSettings()
        menu.onMenuItemClick(SettingsMenuItem.SHARE)
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(activity.packageName, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
        for (item in listOf(SettingsMenuItem.LEARN_CODING, SettingsMenuItem.ETHICAL_HACKING, SettingsMenuItem.PRIVACY_POLICY)) {
            menu.onMenuItemClick(item)
            assertEquals(Intent.ACTION_VIEW, started().action)
        }
        menu.onMenuItemClick(SettingsMenuItem.LICENCES)
        assertEquals("com.mikepenz.aboutlibraries.ui.LibsActivity", started().component!!.className)
        menu.onMenuItemClick(SettingsMenuItem.RATE)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        menu.onMenuItemClick(SettingsMenuItem.SUBSCRIPTION_MANAGEMENT)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ViewIds.subsManagementFragment, navController.currentDestination!!.id)

        openSettings().onMenuItemClick(SettingsMenuItem.CHANGE_LANGUAGE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ViewIds.languageFragment, navController.currentDestination!!.id)
        assertTrue(LanguageFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).fromSettings)
    }
}
