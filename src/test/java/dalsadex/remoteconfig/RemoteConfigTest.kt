/*
 * Checks RemoteConfig's fallback to the app's defaults: the defaults are built, initialize runs
 * with false, the main looper is idled, and reads then return the default values after the
 * completion callback has fired.
 */
package dalsadex.remoteconfig

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    @Test
    fun valuesFallBackToTheAppDefaultsWhenNothingIsFetched() {
        // Registers the app's default values before initialize, as the later reads fall back to
        // them.
        DefaultValues.Builder(app.core.RemoteConfig.Defaults).build()
        var completed = false
        RemoteConfig.initialize(RuntimeEnvironment.getApplication(), false) { completed = true }
        // Runs any work posted to the main thread, including the completion callback if it is
        // posted there.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(completed)
        assertEquals(3L, RemoteConfig.getLong("menu_inters_frequency"))
        assertTrue(RemoteConfig.getBoolean("enable_onboarding_first_session"))
        assertFalse(RemoteConfig.getBoolean("enable_onboarding_next_session"))
        assertEquals("YOUR_ADMOST_APP_ID", RemoteConfig.getString("admost_app_id"))
        assertEquals(0, app.core.RemoteConfig.DefaultProduct)
    }
}
