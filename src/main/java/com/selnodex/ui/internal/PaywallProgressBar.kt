/*
 * Keeps the spinner at a fixed 76 dp inside any view size by padding equally on every side.
 */
package com.selnodex.ui.internal

import android.content.Context
import android.widget.ProgressBar
import kotlin.math.min

internal class PaywallProgressBar(
    context: Context,
) : ProgressBar(context) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val containerSize = min(w, h)
        val progressBarSize = dp(76f, context)
        // For example, if dp returns 152 for a 200×300 view, the padding is (200-152)/2 = 24 on
        // each side. A smaller view gets negative padding.
        val paddingPixels = ((containerSize - progressBarSize) / 2).toInt()

        setPadding(paddingPixels, paddingPixels, paddingPixels, paddingPixels)

        super.onSizeChanged(w, h, oldw, oldh)
    }
}
