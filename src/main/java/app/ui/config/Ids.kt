package app.ui.config

import com.fenleno.coding.education.R

/**
 * Ids of the views in the splash and onboarding library's layouts, which are linked into the
 * app's resources.
 */
object Ids {
    @JvmField val backgroundImage = R.id.backgroundImage
    @JvmField val composeView = R.id.composeView
}
