/*
 * Supplies default logging methods to any implementer; each builds a fixed message around an
 * entitlement id or a count and sends it through the info or error helpers.
 */
package subscription

interface SubscriptionLogger {

    fun logFetchError(errorMessage: String) {
        "Error occurred while fetching product items : $errorMessage".logError()
    }

    /**
     * A size of zero or less logs the not-found message instead of the count.
     */
    fun logProductCount(size: Int) {
        (if (size > 0) "$size product items found." else "Could not find any product items!").logInfo()
    }

    /**
     * The success flag picks the positive or negative wording; the restore and subscription result
     * methods follow the same pattern.
     */
    fun logPurchaseResult(success: Boolean, entitlementId: String) {
        (if (success) "Purchased with '$entitlementId' entitlement id." else "No purchase with '$entitlementId' entitlement id!").logInfo()
    }

    fun logPurchaseError(entitlementId: String, errorMessage: String) {
        "Purchase error with '$entitlementId' entitlement id: $errorMessage".logError()
    }

    fun logRestoreResult(success: Boolean, entitlementId: String) {
        (if (success) "Restored purchase with '$entitlementId' entitlement id." else "No Restored purchase with '$entitlementId' entitlement id!").logInfo()
    }

    fun logRestoreError(entitlementId: String, errorMessage: String) {
        "Restore purchase error with '$entitlementId' entitlement id: $errorMessage".logError()
    }

    fun logSubscriptionError(entitlementId: String, errorMessage: String) {
        "Subscription error with '$entitlementId' entitlement id: $errorMessage".logError()
    }

    fun logSubscriptionResult(success: Boolean, entitlementId: String) {
        (if (success) "Subscribed with '$entitlementId' entitlement id." else "No subscription with '$entitlementId' entitlement id!").logInfo()
    }
}
