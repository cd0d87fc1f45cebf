/*
 * Shows a subscription paywall screen that loads the products for one placement, lists them in a
 * RecyclerView, and lets the user buy one, restore purchases or leave for MainActivity.
 * onViewCreated reads the remote multiplier map and the trial flag, then loadOffers fetches the
 * items asynchronously, and only its success callback builds the adapter through setOfferAdapter
 * and activates the screen. The chosen product is kept in the shared offer field. The default
 * selection, row clicks and the trial switch write it, and startPurchase and makePurchase read it.
 * A successful purchase or restore relaunches MainActivity and closes the current activity.
 */
package com.fenleno.coding.education.ui.subscription.selnodex

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import base.BaseBindingFragment
import base.ScreenType
import subscription.EasySubscription
import subscription.ProductItem
import billing.trackPurchase
import com.fenleno.coding.education.activities.MainActivity
import app.core.AppUtils
import core.PaywallConfig
import app.databinding.SettingsBinding
import dalsadex.getDalsadexPrefs
import dalsadex.launchActivity
import dalsadex.logDebug
import dalsadex.logEvent
import dalsadex.setupTouchFeedback
import dalsadex.showToast
import offers.OfferAdapter
import offers.OfferFilter
import offers.OfferType
import offers.UiText
import app.prefs.getPremiumTag
import remoteconfig.RemoteConfig
import app.resources.LayoutIds
import app.resources.StringResourceIds

class CustomSelnodexFragment :
    BaseBindingFragment<SettingsBinding>(layoutId = LayoutIds.fragment_custom_selnodex, screenType = ScreenType.SELNODEX) {

    /**
     * The product that is currently selected. It stays uninitialized until a default is applied, a
     * row is tapped or the switch is toggled, which is why startPurchase checks isInitialized
     * before buying.
     */
    private lateinit var offer: ProductItem
    /**
     * Null until the products arrive and setOfferAdapter assigns it, so switch changes made before
     * then update nothing.
     */
    private var offerAdapter: OfferAdapter? = null
    /**
     * Read once from remote config. When it is null, successful purchases are only logged and not
     * tracked.
     */
    private var multiplierMapString: String? = null
    /**
     * The full unfiltered list from the last successful load. The trial switch refilters this
     * list, not the items the adapter currently shows.
     */
    private lateinit var offerList: List<ProductItem>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        multiplierMapString = RemoteConfig.getString("adjust_multiplier_map")

        // The switch starts from the configured trial flag. The binding stays inactive until
        // loadOffers succeeds and calls setActive(true).
        binding.enableSwitch.isChecked = PaywallConfig.isFreeTrialEnabled()
        binding.setActive(false)

        "$logTag onViewCreated() TAG_PREMIUM : ${currentContext.getDalsadexPrefs().getPremiumTag()}".logDebug()

        // loadOffers only starts an asynchronous request, so setupButtons attaches the listeners
        // before any products have arrived.
        loadOffers()
        setupButtons()
    }

    @SuppressLint("StringFormatInvalid")
    private fun setupButtons() {

        // 1. close button
        binding.btnClose.setupTouchFeedback(text = UiText.CLOSE.text()) {
            activity?.launchActivity(MainActivity::class.java, killCurrentActivity = true)
        }

        // 2. enable trial button
        binding.enableSwitch.setOnCheckedChangeListener { _, isChecked ->
            logEvent(UiText.SWITCH_FREE_TRIAL.text().plus(isChecked))
            "$logTag setItemClick() isChecked : $isChecked".logDebug()

            // Refilters for the new switch state and sorts by ascending price, so row 0 holds the
            // cheapest remaining product; for example, prices 29.99, 2.99 and 4.99 become 2.99,
            // 4.99 and 29.99.
            val items = OfferFilter.filter(unFilteredList = offerList, isFreeTrialEnabled = isChecked)
                .sortedBy { it.price }
            offerAdapter?.let { offerAdapter ->
                offerAdapter.setItems(items = items.toMutableList())
                // Toggling always resets the selection to the first row. The completed state is
                // true only when that row's id equals the weekly trial id.
                offerAdapter.selectItem(position = 0)
                offer = offerAdapter.itemAt(position = 0)
                binding.setCompleted(offerAdapter.itemAt(position = 0).id == OfferType.WEEKLY_TRIAL.id())
                binding.btnContinue.text = AppUtils.getTrialButtonText(
                    context = currentContext,
                    offer = offerAdapter.itemAt(position = 0)
                )
            }
        }

        // 3. start purchase button
        binding.btnContinue.setupTouchFeedback(UiText.CONTINUE.text()) {
            startPurchase()
        }

        // 4. restore purchases button
        binding.btnRestore.setupTouchFeedback(UiText.RESTORE.text()) {
            restorePurchases()
        }
    }

    /**
     * Creates the adapter, attaches it to the RecyclerView, and then passes it to mAdapter so the
     * caller can fill it.
     */
    private fun setOfferAdapter(mAdapter: (OfferAdapter) -> Unit) {
        offerAdapter = OfferAdapter(
            context = currentContext,
            isFreeTrialEnabled = PaywallConfig.isFreeTrialEnabled(),
            listener = { clickedView, adapterPosition, offer ->
                offerAdapter?.let {
                    it.selectItem(adapterPosition)
                    // The field is set from the adapter position. The calls that follow use the
                    // lambda's own offer parameter, which shadows the field inside this listener.
                    this.offer = it.itemAt(adapterPosition)
                    binding.setCompleted(offer.id == OfferType.WEEKLY_TRIAL.id())
                    binding.btnContinue.text = AppUtils.getTrialButtonText(currentContext, offer = offer)
                    logEvent("paywall_product_${offer.id}")
                    "paywall_product_${offer.id}".logDebug()
                    "$logTag setOfferAdapter() offer.name : ${this.offer.name}".logDebug()
                } ?: "$logTag setOfferAdapter() offer adapter is empty".logDebug()
            }
        )
        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = offerAdapter
            // offerAdapter was assigned just above, so mAdapter runs here with the new adapter.
            offerAdapter?.let(mAdapter) ?: "$logTag setOfferAdapter() offer adapter is empty".logDebug()
        }
    }

    private fun loadOffers() {
        // The placement id comes from string resources. On failure only a toast is shown, so no
        // adapter is created and the binding stays inactive.
        EasySubscription.getProductItems(
            placementId = getString(StringResourceIds.selnodex_placement_id_3),
            onFailure = {
                showToast(it.message)
            },
            onSuccess = { items ->
                this@CustomSelnodexFragment.offerList = items
                setOfferAdapter { offerAdapter ->
                    val filteredItems =
                        OfferFilter.filter(items, PaywallConfig.isFreeTrialEnabled())
                            .sortedBy { it.price }
                    binding.setActive(true)
                    offerAdapter.setItems(items = filteredItems.toMutableList())
                    // The default product is an index into the sorted, filtered list. It is
                    // applied only when the full list has at least that many entries; for example,
                    // with 3 items and a default of 1, the second-cheapest row is selected.
                    if (offerList.size >= PaywallConfig.getDefaultProduct()) {
                        offerAdapter.selectItem(position = PaywallConfig.getDefaultProduct())
                        offer = offerAdapter.itemAt(position = PaywallConfig.getDefaultProduct())
                    } else {
                        "$logTag getOffers() defaultProduct not found".logDebug()
                    }
                    // The button text and the completed state follow offer, whether it was just
                    // chosen by default or set earlier.
                    binding.btnContinue.text = AppUtils.getTrialButtonText(
                        context = currentContext,
                        offer = offer
                    )
                    binding.setCompleted(offer.id == OfferType.WEEKLY_TRIAL.id())
                }
            }
        )
    }

    /**
     * The boolean in the success callback selects the toast text, and only true relaunches
     * MainActivity. On failure, the error message is shown as a toast.
     */
    private fun restorePurchases() {
        EasySubscription.restorePurchases(
            onFailure = {
                showToast(it.message)
            },
            onSuccess = {
                "$logTag restore() subscribe : $it".logDebug()
                val message = getString(
                    if (it) StringResourceIds.restore_is_done_successfully else StringResourceIds.restore_is_not_done
                )
                showToast(message)
                if (it) {
                    activity?.launchActivity(destination = MainActivity::class.java, killCurrentActivity = true)
                }
            }
        )
    }

    private fun startPurchase() {

        // Returns silently when no product has been selected yet.
        if (::offer.isInitialized.not()) return

        // The premium tag is read from prefs at purchase time and passed along with the offer.
        val premiumTag = currentContext.getDalsadexPrefs().getPremiumTag()

        // The success callback's boolean goes to makePurchase for tracking before the toast, and
        // the toast is shown for both true and false.
        EasySubscription.purchase(
            activity = requireActivity(),
            offer = offer,
            premiumTag = premiumTag,
            onFailure = { error, _ ->
                showToast(error.message)
            },
            onSuccess = {
                "$logTag makePurchase() subscribe : $it".logDebug()
                // log purchase event
                makePurchase(it)

                val message = getString(
                    if (it) StringResourceIds.purchase_made_successfully else StringResourceIds.could_not_purchase
                )
                showToast(message)
                if (it) {
                    activity?.launchActivity(destination = MainActivity::class.java, killCurrentActivity = true)
                }
            }
        )
    }

    /**
     * Records a purchase result and does not buy anything itself: it logs the interval of the
     * current offer and, for a successful purchase, reports the offer through trackPurchase.
     */
    private fun makePurchase(isSuccessful: Boolean) {

        // Maps the offer id to its interval. An unknown id is still tracked, with the string
        // selnodex_product_not_found as its interval.
        val subscriptionInterval: String = when (offer.id) {
            OfferType.YEARLY.id() -> OfferType.YEARLY.interval()
            OfferType.WEEKLY.id() -> OfferType.WEEKLY.interval()
            OfferType.WEEKLY_TRIAL.id() -> OfferType.WEEKLY_TRIAL.interval()
            else -> "selnodex_product_not_found"
        }
        "$logTag makePurchase() interval : $subscriptionInterval".logDebug()

        // A failed purchase only produces the debug log line above and is never tracked.
        if (isSuccessful) {
            multiplierMapString?.let {
                // log purchase event
                trackPurchase(
                    selnodexProduct = offer,
                    multiplierMapString = it,
                    interval = subscriptionInterval
                )
            } ?: run {
                "$logTag makePurchase() multiplierMapString is empty".logDebug()
            }
        }
    }
}
