package app.splash

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * What the splash shows, in the order the splash takes it: resource ids of the background image,
 * the logo, the app name and the optional title and subtitle texts, the title's and subtitle's
 * colour (null for the theme's), font and size, the splash video, and the logo's scale.
 */
data class SplashState(
    val backgroundImage: Int? = null,
    val logoImage: Int? = null,
    val appName: Int,
    val titleColor: Color? = null,
    val titleStyle: FontFamily = FontFamily.Default,
    val titleSize: TextUnit = 20.sp,
    val titleText: Int? = null,
    val subtitleColor: Color? = null,
    val subtitleStyle: FontFamily = FontFamily.Default,
    val subtitleSize: TextUnit = 20.sp,
    val subtitleText: Int? = null,
    val videoRes: Int? = null,
    val logoScale: Float = 1f,
)
