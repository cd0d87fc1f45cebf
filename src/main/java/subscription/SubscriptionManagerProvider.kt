package subscription

import android.content.Context
import com.adjust.sdk.AdjustConfig

/**
 * Supplies the [SubscriptionManager] implementation backed by a specific backend.
 */
interface SubscriptionManagerProvider {

    /**
     * Creates a [SubscriptionManager] for the given [context], using the backend [apiKey] and the
     * [adjustConfig].
     */
    fun createManager(context: Context, apiKey: String, adjustConfig: AdjustConfig): SubscriptionManager
}
