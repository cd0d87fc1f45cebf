/*
 * Decides whether onboarding is due by combining a remote-config frequency with the last-shown
 * time stored in the app's prefs. recordOnboardingShown writes that time whenever onboarding is
 * shown.
 */
package app.onboarding

import android.content.Context
import android.content.SharedPreferences
import dalsadex.getDalsadexPrefs
import dalsadex.remoteconfig.RemoteConfig
import java.util.Calendar
import java.util.Locale

fun recordOnboardingShown(context: Context) {
    context.recordOnboardingShownFor()
}


/**
 * Due when no time is stored (0), or when at least 86,400,000 ms (24 hours) have passed. For
 * example, a last showing 23 hours ago gives false.
 */
private fun isDailyOnboardingDue(dateMs: Long?) =
    dateMs == null || dateMs == 0L || Calendar.getInstance().timeInMillis - dateMs.toLong() >= 86400000

/**
 * Checks the first character of the default locale's display name; values 1 and 2 are Character's
 * right-to-left and right-to-left Arabic directionality. An empty display name would throw.
 */
fun isRtlLocale(): Boolean {
    val directionality =
        Character.getDirectionality(Locale.getDefault().displayName.get(0)).toInt()
    return directionality == 1 || directionality == 2
}

fun Context.shouldShowOnboarding(): Boolean {
    return getDalsadexPrefs().isOnboardingDue()
}

private fun SharedPreferences.isOnboardingDue(): Boolean {
    // Any unrecognised frequency value shows onboarding every time.
    when (RemoteConfig.getString("onboarding_frequency")) {
        "onboarding_daily" -> return isDailyOnboardingDue(getLong("onboarding_last_showed_time", 0))
        "onboarding_once" -> return getLong("onboarding_last_showed_time", 0) == 0L
        "onboarding_none" -> return false
        else -> return true
    }
}

private fun Context.recordOnboardingShownFor() {
    getDalsadexPrefs().saveLastShownTime()
}

private fun SharedPreferences.saveLastShownTime() {
    val edit = edit()
    edit.putLong("onboarding_last_showed_time", Calendar.getInstance().timeInMillis)
    // commit writes synchronously, and its success result is ignored.
    edit.commit()
}
