package splash

import com.fenleno.coding.education.R

/**
 * Font resources of the splash.
 */
object FontIds {
    @JvmField val base_font_bold = R.font.base_font_bold
}
