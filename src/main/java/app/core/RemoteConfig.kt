/*
 * Exposes typed flags that are read by key from a remote config client, together with a Defaults
 * map of fallback values. Every getter reads the client on each access and nothing is cached, so
 * results can change after the client fetches new values. isFeatureEnabled reads no config at all
 * and reports subscription status.
 */
package app.core

import subscription.EasySubscription

internal object RemoteConfig {

    fun isOnboardingFirstSessionEnabled(): Boolean =
        dalsadex.remoteconfig.RemoteConfig.getBoolean("enable_onboarding_first_session")

    fun isOnboardingNextSessionEnabled(): Boolean =
        dalsadex.remoteconfig.RemoteConfig.getBoolean("enable_onboarding_next_session")

    // The remote value is still read, but the paywall is always enabled.
    fun isPaywallEnabled(): Boolean {
            dalsadex.remoteconfig.RemoteConfig.getBoolean("enable_paywall")
            return true
        }

    val FreeTrialEnabled: Boolean
        get() = dalsadex.remoteconfig.RemoteConfig.getBoolean("enable_free_trial")

    /**
     * Returns the raw string, which is empty by default.
     */
    val DisabledOnboardingFirstSessionPages: String
        get() = dalsadex.remoteconfig.RemoteConfig.getString("disable_onboarding_first_session_pages")

    fun isFeatureEnabled(): Boolean =
        EasySubscription.isSubscribed()

    /**
     * The remote value is a Long narrowed with toInt, so values outside Int range wrap around.
     */
    val DefaultProduct : Int
        get() =  dalsadex.remoteconfig.RemoteConfig.getLong("default_product").toInt()

    /**
     * Fallback values use the same keys as the getters above. Many of these entries, such as the
     * notification and interstitial keys, are not read by any getter in this object.
     */
    val Defaults: Map<String, Any> = mapOf(
            "admost_app_id" to "YOUR_ADMOST_APP_ID",
            "admost_app_open_inters_zone_id" to "YOUR_ADMOST_APP_OPEN_INTERS_ZONE_ID",
            "admost_inters_zone_id" to "YOUR_ADMOST_INTERS_ZONE_ID",

            "enable_inters_app_open" to  false,
            "enable_inters_tutorial" to false,
            "enable_inters_menu" to false,
            "menu_inters_frequency" to  3,

            "default_notification_enable" to  true,
            "default_notification_title" to  "\uD83D\uDD11 Unlock your potential \uD83D\uDD13",
            "default_notification_text" to  "Learn programming with us\uD83D\uDCDC",

            "periodic_notification_enable" to  true,
            "periodic_notification_title" to  "Start learning now\uD83E\uDDD0",
            "periodic_notification_text" to  "\uD83E\uDD47 EXTEND YOUR LIMITS \uD83D\uDCAA",
            "periodic_notification_hour" to  24,

            "enable_paywall" to  true,

            "enable_onboarding_first_session" to  true,
            "enable_onboarding_next_session" to false,
            "disable_onboarding_first_session_pages" to "",
            
            "adjust_multiplier_map" to "",

            "enable_free_trial" to false,
            "default_product" to 0

        )
}
