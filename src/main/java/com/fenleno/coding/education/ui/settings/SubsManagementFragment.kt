/*
 * Runs a subscription screen with a single subscribe button. A click logs an event, stores a fixed
 * premium tag in the prefs, and then opens the paywall with that tag read back. When the paywall
 * is dismissed, the host activity is asked to refresh its premium state.
 */
package com.fenleno.coding.education.ui.settings

import paywall.showPaywall
import android.os.Bundle
import android.view.View
import base.BaseBindingFragment
import base.ScreenType
import app.databinding.FragmentSubsManagementBinding
import app.prefs.getPremiumTag
import app.prefs.setPremiumTag
import app.resources.LayoutIds
import com.selnodex.ui.SelnodexPaywallView
import dalsadex.getDalsadexPrefs
import dalsadex.logEvent

class SubsManagementFragment : BaseBindingFragment<FragmentSubsManagementBinding>(
    LayoutIds.fragment_subs_management,
    ScreenType.MAIN
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.subscribeButton.setOnClickListener(::onSubscribeClick)
    }

    private fun onSubscribeClick(view: View) {
        logEvent("subscription_service_click")
        // The tag is written before showPaywall because the call below reads it back from the same
        // prefs.
        requireHostContext().getDalsadexPrefs().setPremiumTag(
            "premium_subscription_service"
        )

        showPaywall(
            requireHostContext(),
            requireHostContext().getDalsadexPrefs().getPremiumTag(),
            this::onPaywallDismissed
        )
    }

    /**
     * The dismissed paywall view is not used here; only the host activity's premium state is
     * refreshed.
     */
    private fun onPaywallDismissed(it: SelnodexPaywallView) {
        requireHostActivity().updatePremiumState()
    }

}
