// Stand-in for the AdMost ads SDK (not served here): shows no ads and records nothing.
package admost.sdk.base

class AdMost private constructor() {

    fun trackIAP(purchaseData: String, signature: String?, priceAmount: Double, currency: String, tags: Array<String>, isTest: Boolean) {
    }

    fun setCanRequestAds(canRequestAds: Boolean) {
    }

    companion object {
        private val instance = AdMost()

        @JvmStatic
        fun getInstance(): AdMost = instance
    }
}
