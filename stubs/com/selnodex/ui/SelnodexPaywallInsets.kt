// Stand-in for the paywall SDK `com.selnodex` (not served here): the insets of a paywall view.
package com.selnodex.ui

class SelnodexPaywallInsets private constructor(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        fun of(left: Int, top: Int, right: Int, bottom: Int) = SelnodexPaywallInsets(left, top, right, bottom)
    }
}
