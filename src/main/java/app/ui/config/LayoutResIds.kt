package app.ui.config

import app.resources.LayoutIds

/**
 * The splash and onboarding library's layouts, which are linked into the app's resources.
 */
object LayoutResIds {
    @JvmField val activity_launcher = LayoutIds.activity_launcher
    @JvmField val activity_onboarding = LayoutIds.activity_onboarding
}
