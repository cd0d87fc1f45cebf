package app.paywall

import android.content.Context
import com.adjust.sdk.AdjustConfig
import subscription.SubscriptionManager
import subscription.SubscriptionManagerProvider

/**
 * Holds the provider that the subscription module is started with: its manager is a [BillingManager]
 * over the paywall SDK.
 */
internal object DefaultLoggerHolder {
    val logger: SubscriptionManagerProvider = object : SubscriptionManagerProvider {
        override fun createManager(context: Context, apiKey: String, adjustConfig: AdjustConfig): SubscriptionManager =
            BillingManager()
    }
}
