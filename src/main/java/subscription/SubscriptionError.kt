/*
 * Holds a numeric code and a message; only the message is readable.
 */
package subscription

class SubscriptionError(
    private val code: Int,
    private val message: String
) {
    fun getMessage(): String {
        return this.message
    }
}
