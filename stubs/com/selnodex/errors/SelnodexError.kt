// Stand-in for the paywall SDK `com.selnodex` (not served here): its error and error codes.
package com.selnodex.errors

class SelnodexError(message: String, val selnodexErrorCode: SelnodexErrorCode) : Exception(message)

enum class SelnodexErrorCode {
    UNAVAILABLE,
    BILLING_UNAVAILABLE
}
