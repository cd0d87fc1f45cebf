/*
 * Shared Compose color constants.
 */
package theme

import androidx.compose.ui.graphics.Color

/**
 * Opaque white as ARGB 0xFFFFFFFF: alpha, red, green and blue all at 0xFF.
 */
val White = Color(0xFFFFFFFF)
