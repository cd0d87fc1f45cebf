package testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.media3.ui.PlayerView
import org.junit.Assert.fail

/**
 * Fails unless a user can read and tap what [root] shows: every shown text whole and at 4.5:1 or
 * more against what lies behind it (2:1 for a control the app dims while it is off, the most its
 * 30% dimming leaves on a light page), every control with its word and a size a finger can hit, and
 * no two shown views over each other. Drawn with native graphics, as the tests that call it are.
 */
fun assertReadable(root: View) {
    // Every view measured and laid out afresh, as the next frame on a device would: a request made
    // while a layout ran (a pager's page change setting a button's text) can leave a view unmeasured.
    val top = root.rootView
    top.forceLayoutAll()
    top.measure(View.MeasureSpec.makeMeasureSpec(top.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(top.height, View.MeasureSpec.EXACTLY))
    top.layout(top.left, top.top, top.right, top.bottom)
    idle()
    val faults = mutableListOf<String>()
    val shown = mutableListOf<Pair<View, Rect>>()
    walk(root, faults, shown)
    checkContrast(top, shown.map { it.first }.filterIsInstance<TextView>().filter { !it.text.isNullOrBlank() }, faults)
    for (i in shown.indices) for (j in i + 1 until shown.size) {
        val (a, ra) = shown[i]
        val (b, rb) = shown[j]
        if (Rect.intersects(ra, rb) && !a.isDescendantOf(b) && !b.isDescendantOf(a)) faults += "${name(a)} $ra covers ${name(b)} $rb"
    }
    if (faults.isNotEmpty()) fail(faults.joinToString("\n"))
}

private fun walk(view: View, faults: MutableList<String>, shown: MutableList<Pair<View, Rect>>, inPlayer: Boolean = false) {
    if (view.visibility != View.VISIBLE) return
    val density = view.resources.displayMetrics.density
    val rect = Rect()
    val onScreen = view.getGlobalVisibleRect(rect) && view.width > 0 && view.height > 0
    // A listener on a view that is not clickable takes no tap (a video player's surface hands its clicks on).
    if (view.hasOnClickListeners() && view.isClickable) {
        val min = (40 * density).toInt()
        if (view.width < min || view.height < min) faults += "${name(view)} is ${view.width}x${view.height}, too small to tap"
        if (!view.saysWhatItIs()) faults += "${name(view)} can be tapped but shows no word"
    }
    if (view is TextView && !view.text.isNullOrBlank()) {
        val layout = view.layout
        val room = view.height - view.totalPaddingTop - view.totalPaddingBottom
        if (layout == null || view.width == 0 || layout.height > room + 1 ||
            (0 until layout.lineCount).any { layout.getEllipsisCount(it) > 0 || view.breaksAWordAfter(it) }
        ) faults += "${name(view)} \"${view.text}\" is cut"
    }
    if (view is ViewGroup && view !is TextView) {
        // A video player is one picture: its surface, shutter and subtitles lie on each other by design.
        val player = view is PlayerView
        for (k in 0 until view.childCount) walk(view.getChildAt(k), faults, shown, inPlayer || player)
        // A group with a background of its own is a shape a user sees, like a button or a card.
        if ((view.hasOnClickListeners() || player) && onScreen && !inPlayer) shown += view to rect
    } else if (onScreen && !inPlayer && !view.drawsNothing()) {
        shown += view to rect
    }
}

private fun View.forceLayoutAll() {
    forceLayout()
    if (this is ViewGroup) for (k in 0 until childCount) getChildAt(k).forceLayoutAll()
}

/** A bare view with no background, like a clear layer that takes taps, draws nothing that could cover another. */
private fun View.drawsNothing(): Boolean = javaClass == View::class.java && background == null

/** A line that ends inside a word: the view is too narrow for its text. */
private fun TextView.breaksAWordAfter(line: Int): Boolean {
    val end = layout.getLineEnd(line)
    return line < layout.lineCount - 1 && end in 1 until text.length &&
        text[end - 1].isLetterOrDigit() && text[end].isLetterOrDigit()
}

private fun View.saysWhatItIs(): Boolean = when (this) {
    is TextView -> !text.isNullOrBlank()
    // A picture alone is no word: a shown text labels it (android:labelFor), but for the toolbar's up
    // button, which has the room for its picture alone.
    is ImageView -> drawable != null && (parent is Toolbar || isLabelled())
    is ViewGroup -> (0 until childCount).any { getChildAt(it).visibility == View.VISIBLE && getChildAt(it).saysWhatItIs() }
    else -> !contentDescription.isNullOrBlank()
}

private fun View.isLabelled(): Boolean {
    val around = (parent?.parent ?: parent) as? View ?: return false
    fun find(view: View): Boolean = view.visibility == View.VISIBLE && when (view) {
        is TextView -> view.labelFor == id && !view.text.isNullOrBlank()
        is ViewGroup -> (0 until view.childCount).any { find(view.getChildAt(it)) }
        else -> false
    }
    return id != View.NO_ID && find(around)
}

/**
 * Each text against what is drawn behind it: the colour most of its box shows, leaving out the
 * pixels of the text's own colour (all of its box, where text and background are alike).
 */
private fun checkContrast(top: View, texts: List<TextView>, faults: MutableList<String>) {
    val picture = Bitmap.createBitmap(top.width, top.height, Bitmap.Config.ARGB_8888)
    top.draw(Canvas(picture))
    val opaque = { c: Int -> ColorUtils.compositeColors(c, Color.WHITE) }
    for (text in texts) {
        val box = Rect()
        text.getGlobalVisibleRect(box)
        if (!box.intersect(0, 0, picture.width, picture.height)) continue
        // Pixels by colour, near colours together (five bits a channel), each group with its count and its sum.
        val groups = HashMap<Int, IntArray>()
        // The text as drawn: faded with the view and its parents.
        val alpha = generateSequence<View>(text) { it.parent as? View }.fold(1f) { a, v -> a * v.alpha }
        if (alpha == 0f) continue
        val colour = opaque(text.currentTextColor)
        for (x in box.left until box.right) for (y in box.top until box.bottom) {
            val pixel = opaque(picture.getPixel(x, y))
            if (pixel == colour) continue
            val group = groups.getOrPut(pixel and 0xF8F8F8) { IntArray(4) }
            group[0]++; group[1] += Color.red(pixel); group[2] += Color.green(pixel); group[3] += Color.blue(pixel)
        }
        val behind = groups.values.maxByOrNull { it[0] }?.let { Color.rgb(it[1] / it[0], it[2] / it[0], it[3] / it[0]) } ?: colour
        val shown = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(colour, (alpha * 255).toInt()), behind)
        val ratio = ColorUtils.calculateContrast(shown, behind)
        if (ratio < if (alpha < 1f) 2.0 else 4.5) faults += "${name(text)} \"${text.text}\" is " + "%06X on %06X, %.2f:1".format(shown and 0xFFFFFF, behind and 0xFFFFFF, ratio)
    }
}

private fun View.isDescendantOf(other: View): Boolean {
    var parent = parent
    while (parent is View) {
        if (parent === other) return true
        parent = parent.parent
    }
    return false
}

private fun name(view: View): String {
    val id = runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
    return view.javaClass.simpleName + (id?.let { " #$it" } ?: (view.tag as? String)?.let { " [$it]" } ?: "")
}
