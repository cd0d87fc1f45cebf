/*
 * Small helpers shared across screens: picking paywall button text for a product, ignoring
 * repeated taps within a time window, posting delayed work to the main thread, and navigating with
 * one shared set of transitions.
 */
package app.core

import offers.OfferType
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavController
import app.resources.StringResourceIds
import com.jalvibex.easyadutils.apputils.NavTransitions
import subscription.ProductItem

fun Context.trialButtonText(product: ProductItem): String {
    // Only the weekly trial product gets the try text formatted with its currency; every other
    // product gets the plain continue text.
    return if (product.id == OfferType.WEEKLY_TRIAL.id())
        getString(StringResourceIds.try_for_0_s, product.getCurrency())
    else getString(StringResourceIds._continue_2)
}


/**
 * The receiver is the last accepted click time in ms. Once at least delay ms have passed, the new
 * time goes to lastClickTime, which the caller stores and acts on. Example: last 1000, delay 500,
 * now 1300 is ignored; now 1600 reports 1600.
 */
fun Long.throttleClick(delay: Long, lastClickTime: (Long) -> Unit) {
    val currentTime = System.currentTimeMillis()
    if (currentTime - this < delay) {
        return
    }
    lastClickTime(System.currentTimeMillis())
}


/**
 * The delay is in ms, and the block always runs on the main thread.
 */
fun runDelayed(delay: Long, mDelay: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({ mDelay() }, delay)
}


fun NavController.navigateTo(destinationId: Int, bundle: Bundle? = null) {
    navigate(destinationId, bundle, NavTransitions.backTransition)
}
