/*
 * Adapts a Selnodex paywall product to the app's ProductItem interface. Id, name, description and
 * period are read from the product details once at construction. Currency and price are read from
 * the wrapped product on each call. getPaywallProduct hands the wrapped product back for
 * purchasing.
 */
package app.paywall

import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexPeriodUnit
import com.android.billingclient.api.ProductDetails
import subscription.ProductItem
import subscription.SubscriptionPeriod

class SelnodexProductItem(private val paywallProduct: SelnodexPaywallProduct) : ProductItem {
    private val productId = paywallProduct.getProductDetails().productId
    private val productName = paywallProduct.getProductDetails().name
    private val productDescription = paywallProduct.getProductDetails().description
    private val productTitle = paywallProduct.getProductDetails().title
    /**
     * A product without subscription details, or without a period, maps to UNKNOWN.
     */
    private val periodType = paywallProduct.getPeriodUnit().toBillingPeriod()

    private val isAnnualProduct = periodType == SubscriptionPeriod.ANNUAL

    /**
     * True only for products whose period maps to ANNUAL, with no regard to any purchase state.
     */
    override fun isActive(): Boolean {
        return isAnnualProduct
    }
    override fun getCurrency(): String {
        return paywallProduct.price.currencyCode
    }
    override fun getPriceAmount(): Double {
        return paywallProduct.price.amount.toDouble()
    }
    /**
     * Returns the same value as getPriceAmount, the decimal amount converted to Double.
     */
    override fun getPrice(): Double {
        return getPriceAmount()
    }
    override fun getDescription2(): String {
        return productDescription
    }

    private fun SelnodexPaywallProduct.getPeriodUnit(): SelnodexPeriodUnit {
        return subscriptionDetails?.subscriptionPeriod?.unit
            ?: SelnodexPeriodUnit.UNKNOWN
    }
    private fun SelnodexPaywallProduct.getProductDetails(): ProductDetails = productDetails

    override val id: String get() {
        return productId
    }

    override val name: String get() {
        return productName
    }


    override val type: subscription.SubscriptionPeriod get() {
        return periodType
    }
    fun getPaywallProduct(): SelnodexPaywallProduct {
        return paywallProduct
    }
}
