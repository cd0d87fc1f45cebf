/*
 * Reads and writes a one-time first-session flag in the library's own preferences. The first call
 * to consumeFirstSession finds it unset, sets it and returns true; every later call returns false.
 */
package dalsadex

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

object RepositoryModule {

    fun getDalsadexPrefs(context: Context): SharedPreferences = context.getDalsadexPrefs()

    /**
     * True on the first call ever, false from then on.
     */
    fun consumeFirstSession(activity: Activity): Boolean {
        val prefs = activity.getDalsadexPrefs()
        if (prefs.getBoolean("first_session_consumed", false)) return false
        // apply() writes to disk later but updates the in-memory preferences at once, so a call
        // right after this one already sees true.
        prefs.edit().putBoolean("first_session_consumed", true).apply()
        return true
    }
}
