package testing

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.ui.PlayerView
import org.junit.Assert.fail

/**
 * Fails unless a user can read and tap what [root] shows: every shown text whole, every control
 * with its word (or picture) and a size a finger can hit, and no two shown views over each other.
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
    is ImageView -> drawable != null || !contentDescription.isNullOrBlank()
    is ViewGroup -> (0 until childCount).any { getChildAt(it).visibility == View.VISIBLE && getChildAt(it).saysWhatItIs() }
    else -> !contentDescription.isNullOrBlank()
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
