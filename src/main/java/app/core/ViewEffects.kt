/*
 * Singleton of UI helpers: navigation options with paired slide animations, enabled and disabled
 * styling, gradient text, an automatic scroll down and back, activity switching, and styling of
 * text segments marked with "%&!". The scroll helper works with ScrollAnimationListener, which
 * reverses the scroll once it ends.
 */
package app.core

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import theme.R

object ViewEffects {

    var transitionsEnabled = false
    var scrollEnabled = false

    /**
     * Its animations mirror slideBackward. It pops the back stack up to destinationId, and also
     * removes that destination itself while inclusive is true.
     */
    fun slideForward(@IdRes destinationId: Int, inclusive: Boolean = true): NavOptions {
        return navOptions {
            anim {
                enter = transitions.R.anim.from_left
                exit  = transitions.R.anim.to_right
                popEnter = transitions.R.anim.from_right
                popExit  = transitions.R.anim.to_left
            }
            popUpTo(destinationId) {
                this.inclusive = inclusive
            }
        }
    }

    fun slideBackward(@IdRes destinationId: Int, inclusive: Boolean = true): NavOptions {
        return navOptions {
            anim {
                enter = transitions.R.anim.from_right
                exit  = transitions.R.anim.to_left
                popEnter = transitions.R.anim.from_left
                popExit  = transitions.R.anim.to_right
            }
            popUpTo(destinationId) {
                this.inclusive = inclusive
            }
        }
    }

    /**
     * Uses slideBackward options built from the current destination, so with the default inclusive
     * true the current screen is popped and Back does not return to it.
     */
    fun navigateToNext(
        navController: NavController,
        currentDestinationId: Int,
        nextDestinationId: Int
    ) {
        navController.navigate(nextDestinationId, null, slideBackward(currentDestinationId))
    }

    /**
     * Dims the view to 40% opacity as a visual cue as well as blocking input; enableView restores
     * both.
     */
    fun disableView(view: View) {
        view.isEnabled = false
        view.alpha = 0.4f
    }

    fun enableView(view: View) {
        view.isEnabled = true
        view.alpha = 1.0f
    }

    fun TextView.applyWarmGradient(){
        val colorIntArray = intArrayOf(
            Color.parseColor("#FFF8DF"),
            Color.parseColor("#FFD178"),
            Color.parseColor("#FFF2DD")
        )
        applyGradient(this, colorIntArray)
    }

    fun TextView.applyCoolGradient(){
        val colorIntArray = intArrayOf(
            Color.parseColor("#4FED9F"),
            Color.parseColor("#AAFFE2"),
            Color.parseColor("#68DDBA")
        )
        applyGradient(this, colorIntArray)
    }

    /**
     * Paints the text through a linear gradient from (0, 0) to (text width, text size), a diagonal
     * band that repeats past its ends. The width is measured from the current text, so set the
     * text before calling this.
     */
    fun applyGradient(textView: TextView, colorIntArray: IntArray){
        textView.setTextColor(Color.WHITE)
        val textWidth = textView.paint.measureText(textView.text.toString())

        val textShader: Shader = LinearGradient(
            0f, 0f, 0f + textWidth, textView.textSize,
            colorIntArray, null, Shader.TileMode.REPEAT
        )

        textView.paint.shader = textShader
    }

    /**
     * Scrolls down to scrollY 500 over 1000 ms after a 500 ms delay. Its listener then scrolls
     * back to 0 over another 1000 ms with no delay, about 2.5 s in all.
     */
    fun animateScroll(scrollView: ScrollView, isUp: Boolean = false) {
        val duration = 1000L
        ObjectAnimator.ofInt(scrollView, "scrollY", if (isUp) 0 else 500).apply {
            this.duration = duration
            if (!isUp) startDelay = 500
            addListener(ScrollAnimationListener(isUp, scrollView))
            start()
        }
    }

    /**
     * Opens activityClass with a right-to-left slide and finishes the caller, so Back from the new
     * screen does not return to it.
     */
    fun navigateActivity(activity: Activity, activityClass: Class<*>) {
        activity.startActivity(Intent(activity, activityClass))
        activity.overridePendingTransition(
            transitions.R.anim.from_right,
            transitions.R.anim.to_left
        )
        activity.finish()
    }

    // Strips the "%&!" markers and styles up to three marked segments.
    fun formatHighlightedText(context: Context, text: String): SpannableString {
        // Markers are stripped from the whole text, so every raw index after the first marker must
        // be shifted back by 3 for each marker before it.
        val targetText = text.replace("%&!","")
        val spannableString = SpannableString(targetText)
        if (!text.contains("%&!")) {
            return spannableString
        }
        val firstStartIndex = text.indexOf("%&!")
        // This is the text between the first and second markers. With no closing marker,
        // substringBefore returns the rest, so an unclosed segment is styled to the end.
        val firstEndIndex = text.substringAfter("%&!").substringBefore("%&!")
        val firstIndexText = firstStartIndex + firstEndIndex.length
        if (firstStartIndex >= 0 && firstIndexText <= spannableString.length) {
            spannableString.setSpan(
                TextAppearanceSpan(context, R.style.codeTextStyle),
                firstStartIndex,
                firstIndexText,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // For "a%&!bc%&!d%&!ef%&!g" the first span is [1,3) over "bc" in "abcdefg". This prefix
        // "a%&!bc" strips to "abc" (length 3). Dropping 9 characters leaves "d%&!ef%&!g", whose
        // marker at 1 becomes stripped index 4, giving the span [4,6) over "ef".
        val lastStartText = text.take(firstStartIndex + 3 + firstEndIndex.length).replace("%&!","")
        // Skips both markers of the first pair (6 characters) plus the text between them.
        val secondText = text.drop(firstStartIndex + 6 + firstEndIndex.length)
        if(secondText.contains("%&!")) {
            val secondStartIndex = secondText.indexOf("%&!") + lastStartText.length
            val secondEndIndex = secondText.substringAfter("%&!").substringBefore("%&!")
            val secondIndexText = secondStartIndex + secondEndIndex.length
            if (secondStartIndex >= 0 && secondIndexText <= spannableString.length) {
                spannableString.setSpan(
                    TextAppearanceSpan(context, R.style.codeTextStyle),
                    secondStartIndex,
                    secondIndexText,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The raw index of the second segment's opening marker.
            val secondMarkerIndex = text.length - secondText.length + secondText.indexOf("%&!")
            // In the example the second marker index is 10, this prefix strips to "abcdef" (length
            // 6), and lastText is "g", which has no marker, so no third span is added.
            val lastMiddleText = text.take(secondMarkerIndex + 3 + secondEndIndex.length).replace("%&!","")
            val lastText = text.drop(secondMarkerIndex + 6 + secondEndIndex.length)
            // Only three pairs are styled; any later markers are just removed.
            if(lastText.contains("%&!")) {
                val thirdStartIndex = lastText.indexOf("%&!") + lastMiddleText.length
                val thirdEndIndex = lastText.substringAfter("%&!").substringBefore("%&!")
                val thirdIndexText = thirdStartIndex + thirdEndIndex.length
                if (thirdStartIndex >= 0 && thirdIndexText <= spannableString.length) {
                    spannableString.setSpan(
                        TextAppearanceSpan(context, R.style.codeTextStyle),
                        thirdStartIndex,
                        thirdIndexText,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return spannableString
    }

}
