package offers

/**
 * The paywall's offers: the product id each one is sold under, and its period code, a key of
 * app.core.periodCodes.
 */
enum class OfferType(private val productId: String, private val period: String) {
    WEEKLY_TRIAL("weekly_trial", "P1W_T"),
    WEEKLY("weekly", "P1W"),
    YEARLY("yearly", "P1Y");

    fun id(): String = productId

    fun interval(): String = period
}
