/*
 * Draws a horizontal row of filled circles centred in the view, with one circle in a highlight
 * colour, as a page indicator. Callers set the number of dots with setDots and the highlighted
 * index with setCurrentPosition, and each call redraws. Radius, spacing and both colours are read
 * from XML attributes once at construction, keeping the defaults when an attribute is absent.
 */
package com.fenleno.coding.education.ui.onboarding.firstsession

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.onboarding.isRtlLocale
import app.resources.CustomDotsIndicatorIds

class CustomDotsIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var dotRadius = 16.0f
    private var dotSpacing = 32.0f
    private var dotNormalColor = Color.GRAY
    private var dotSelectedColor = Color.BLUE
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var currentPosition = 0
    private var dotsCount = 0

    init {
        context.obtainStyledAttributes(attrs, CustomDotsIndicatorIds.CustomDotsIndicator).apply {
            dotRadius = getDimension(CustomDotsIndicatorIds.CustomDotsIndicator_dotRadius, dotRadius)
            dotSpacing = getDimension(CustomDotsIndicatorIds.CustomDotsIndicator_dotSpacing, dotSpacing)
            dotNormalColor = getColor(CustomDotsIndicatorIds.CustomDotsIndicator_dotNormalColor, dotNormalColor)
            dotSelectedColor = getColor(CustomDotsIndicatorIds.CustomDotsIndicator_dotSelectedColor, dotSelectedColor)
            // Releases the typed array once every attribute has been read.
            recycle()
        }
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With 3 dots, radius 16 and spacing 32 this gives 3 × 32 + 2 × 32 = 160, so in a 400-wide
        // view startX is 120; with 0 dots the loop draws nothing.
        val totalDotsWidth = dotsCount * (dotRadius * 2) + (dotsCount - 1) * dotSpacing
        val startX = (width - totalDotsWidth) / 2
        val startY = height / 2f

        for (i in 0 until dotsCount) {
            val cx = startX + i * (dotRadius * 2 + dotSpacing)
            // Only the index equal to currentPosition gets the selected colour, so a position
            // outside 0 until dotsCount highlights no dot.
            paint.color = if (i == currentPosition) dotSelectedColor else dotNormalColor
            canvas.drawCircle(cx, startY, dotRadius, paint)
        }
    }

    fun setCurrentPosition(position: Int) {
        // Reverse the dot order for right-to-left locales
        currentPosition = if (isRtlLocale()) dotsCount - position - 1 else position
        invalidate()
    }

    fun setDots(count: Int) {
        dotsCount = count
        invalidate()
    }

}
