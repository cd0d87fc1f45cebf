/*
 * Describes a purchasable product and derives a yearly price and a display string from its price
 * amount and period.
 */
package subscription

import java.text.DecimalFormat

interface ProductItem {

    val id: String
    val type: SubscriptionPeriod
    val name: String

    fun isActive(): Boolean
    fun getDescription2(): String
    fun getPrice(): Double
    fun getCurrency(): String
    fun getPriceAmount(): Double

    /**
     * Scales the amount to a year: a WEEKLY item priced 2.0 gives 104.0, while ANNUAL, LIFE_TIME
     * and UNKNOWN keep the amount as is.
     */
    fun toAnnualPrice(): Double {
        return when (type) {
            SubscriptionPeriod.DAILY -> getPriceAmount() * 365
            SubscriptionPeriod.WEEKLY -> getPriceAmount() * 52
            SubscriptionPeriod.MONTHLY -> getPriceAmount() * 12
            SubscriptionPeriod.TWO_MONTH -> getPriceAmount() * 6
            SubscriptionPeriod.THREE_MONTH -> getPriceAmount() * 4
            SubscriptionPeriod.SIX_MONTH -> getPriceAmount() * 2
            SubscriptionPeriod.ANNUAL -> getPriceAmount()
            SubscriptionPeriod.LIFE_TIME -> getPriceAmount()
            SubscriptionPeriod.UNKNOWN -> getPriceAmount()
        }
    }

    /**
     * "#.##" keeps at most two decimals and drops trailing zeros in the default locale, so USD
     * with 4.50 gives "USD 4.5".
     */
    fun formatPrice(): String {
        val df = DecimalFormat("#.##")
        return "${getCurrency()} ${df.format(getPriceAmount())}"
    }
}
