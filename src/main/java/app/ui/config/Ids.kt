package app.ui.config

import com.fenleno.coding.education.R

/**
 * Ids of the views in the splash and onboarding library's layouts, which are linked into the
 * app's resources.
 */
object Ids {
    @JvmField val backgroundImage = R.id.backgroundImage
    @JvmField val composeView = R.id.composeView
    @JvmField val view_pager = R.id.view_pager
    @JvmField val view_pager_layout = R.id.view_pager_layout
    @JvmField val btn_back = R.id.btn_back
    @JvmField val onboarding_common = R.id.onboarding_common
    @JvmField val onboarding_ad_container = R.id.onboarding_ad_container
}
