package dalsadex

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

/**
 * The library's own preferences file (premium tag, onboarding time, CPM totals, subscription status).
 */
fun Context.getDalsadexPrefs(): SharedPreferences = getSharedPreferences("dalsadex_prefs", Context.MODE_PRIVATE)

/**
 * Persists the subscription status that the subscription module resolved.
 */
fun Context.setSubscribed(status: Boolean) {
    getDalsadexPrefs().edit().putBoolean("is_subscribed", status).apply()
}

fun isSubscribed(context: Context): Boolean = context.getDalsadexPrefs().getBoolean("is_subscribed", false)

/**
 * Records that the first entry (the first-session onboarding) has been completed.
 */
fun markFirstEnterCompleted(activity: Activity) {
    activity.getDalsadexPrefs().edit().putBoolean("first_enter_completed", true).apply()
}
