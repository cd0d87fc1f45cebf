package app.prefs

import android.content.SharedPreferences

// Persisted premium tag string, empty when not set
fun SharedPreferences.getPremiumTag(): String {
    // Null fallback keeps the empty-when-unset result.
    return getString("premium_tag", "") ?: ""
}

fun SharedPreferences.setPremiumTag(value: String) {
    // apply() writes to disk asynchronously; later reads see it immediately.
    edit().putString("premium_tag", value).apply()
}
