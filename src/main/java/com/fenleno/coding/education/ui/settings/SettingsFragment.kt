/*
 * Runs the settings screen, whose data-bound menu sends every SettingsMenuItem click to
 * MenuHandler. Each click first logs the item's event name, then either navigates, shows a dialog,
 * shares the app, asks for ad consent, shows licences, opens a store or policy link, or opens
 * subscriptions. onViewCreated attaches the handler to the binding and shows or hides the feedback
 * area based on the remote paywall flag. openSubscriptions uses a separate remote feature flag to
 * choose between showing the paywall and navigating to the subscription management screen.
 */
package com.fenleno.coding.education.ui.settings

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import base.BaseBindingFragment
import base.ScreenType
import com.jalvibex.easyadutils.apputils.showLicenses
import com.jalvibex.easyadutils.apputils.ShareUtils
import app.consent.GoogleConsentHandler
import app.core.navigateTo
import app.core.RemoteConfig
import app.core.showFragmentDialog
import app.databinding.SettingsFragmentBinding
import app.prefs.getPremiumTag
import dalsadex.getDalsadexPrefs
import dalsadex.logEvent
import dalsadex.openLink
import options.SettingsMenuItem
import paywall.showPaywall
import resources.R

class SettingsFragment : BaseBindingFragment<SettingsFragmentBinding>(
    R.layout.fragment_settings,
    ScreenType.MAIN
) {

    /**
     * Declared inner so it can reach fragment members such as findNavController and
     * openSubscriptions.
     */
    inner class MenuHandler {

        fun onMenuItemClick(menu: SettingsMenuItem) {
            // Logging happens before the when, so every menu item is logged, including the ones
            // that only navigate.
            logEvent(menu.eventName())
            when (menu) {
                SettingsMenuItem.CHANGE_LANGUAGE -> {
                    // The arguments bundle carries fromSettings set to true, so the language
                    // screen receives that flag.
                    this@SettingsFragment.findNavController().navigateTo(R.id.languageFragment,
                        Bundle().apply { putBoolean("fromSettings", true) })
                }
                SettingsMenuItem.RATE -> this@SettingsFragment.showFragmentDialog(
                    ::onRateSuccess,
                    ::onRateDismissed
                )
                SettingsMenuItem.SHARE -> {
                    // The share call receives the app's own package name.
                    ShareUtils.share(requireHostContext(), requireHostContext().packageName, null)
                }
                SettingsMenuItem.AD_PREFERENCE -> {
                    GoogleConsentHandler.instance.askGoogleConsent(requireHostActivity(), {}, {})
                }
                SettingsMenuItem.LICENCES -> {
                    showLicenses(requireHostContext(), R.string.licences)
                }
                SettingsMenuItem.LEARN_CODING -> {
                    openLink(this@SettingsFragment, "https://play.google.com/store/apps/details?id=LEARN_CODING_APP_ID")
                }
                SettingsMenuItem.ETHICAL_HACKING -> {
                    openLink(this@SettingsFragment, "https://play.google.com/store/apps/details?id=ETHICAL_HACKING_APP_ID")
                }
                SettingsMenuItem.PRIVACY_POLICY -> {
                    openLink(this@SettingsFragment, "https://www.publisher.example/privacy-policy/")
                }
                SettingsMenuItem.SUBSCRIPTION_MANAGEMENT -> {
                    openSubscriptions()
                }
            }
        }

        private fun onRateSuccess() {

        }

        private fun onRateDismissed() {

        }
    }

    /**
     * For example, when isFeatureEnabled returns true, the paywall opens with the premium tag
     * stored in prefs; when it returns false, the app navigates to subsManagementFragment instead.
     */
    private fun openSubscriptions() {
        if(RemoteConfig.isFeatureEnabled()) {
            showPaywall(requireHostContext(), requireHostContext().getDalsadexPrefs().getPremiumTag()) {}
        } else {
            findNavController().navigateTo(R.id.subsManagementFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout's data binding routes menu clicks through this listener, so it must be set
        // before any item is tapped.
        binding.listener = MenuHandler()

        // GONE, rather than INVISIBLE, removes the feedback area from layout entirely when the
        // paywall flag is off.
        if (RemoteConfig.isPaywallEnabled()) {
            binding.feedbackLayout.visibility = View.VISIBLE
        } else {
            binding.feedbackLayout.visibility = View.GONE
        }
    }
}
