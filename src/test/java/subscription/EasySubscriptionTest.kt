/*
 * Checks that EasySubscription reports nothing paid when billing holds no purchase. Initializing
 * replaces a persisted paid flag with the start check. Restoring answers false, and a purchase
 * reports an error instead of completing. All steps share EasySubscription's state, so initialize
 * must run first.
 */
package subscription

import android.app.Activity
import app.paywall.SelnodexProductItem
import app.paywall.getDefaultLogger
import com.adjust.sdk.AdjustConfig
import com.android.billingclient.api.ProductDetails
import com.selnodex.models.SelnodexPaywallProduct
import dalsadex.setSubscribed
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EasySubscriptionTest {

    @Test
    fun billingThroughThePaywallStandInAnswersUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        // A paid status persisted by an earlier run is replaced by the check made at start.
        app.setSubscribed(true)
        EasySubscription.initialize(app, getDefaultLogger(), "key", AdjustConfig(app, "", AdjustConfig.ENVIRONMENT_SANDBOX), false)
        assertFalse(EasySubscription.isSubscribed())

        var restored: Boolean? = null
        // The first lambda fails the test on an error; the second records the restore result,
        // which the next line expects to be already delivered.
        EasySubscription.restorePurchases({ fail(it.getMessage()) }) { restored = it }
        assertEquals(false, restored)

        // A weekly product at 4.99 USD, built directly from ProductDetails with no store query.
        val product = SelnodexProductItem(
            SelnodexPaywallProduct("weekly", SelnodexPaywallProduct.Price(BigDecimal("4.99"), "USD"), null, ProductDetails("weekly", "Weekly", "", ""))
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var error: SubscriptionError? = null
        // The error callback keeps the error, while completion fails the test; the status must
        // stay unpaid afterwards.
        EasySubscription.purchase(activity, product, "main", { e, _ -> error = e }) { fail("purchase completed with $it") }
        assertNotNull(error)
        assertFalse(EasySubscription.isSubscribed())
    }
}
