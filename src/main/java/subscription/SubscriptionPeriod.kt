/*
 * Lists the billing periods that toAnnualPrice scales to a yearly price.
 */
package subscription

enum class SubscriptionPeriod {
    DAILY,
    WEEKLY,
    MONTHLY,
    TWO_MONTH,
    THREE_MONTH,
    SIX_MONTH,
    ANNUAL,
    LIFE_TIME,
    UNKNOWN
}
