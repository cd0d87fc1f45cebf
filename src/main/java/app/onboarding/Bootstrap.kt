/*
 * Exposes a single initialize entry point that takes a Context.
 */
package app.onboarding

import android.content.Context

object Bootstrap {

    fun initialize(context: Context) {
    }
}
