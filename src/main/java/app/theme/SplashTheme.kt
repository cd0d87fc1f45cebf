package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The splash's theme: Material's defaults, which the splash reads for its text colours.
 */
@Composable
fun SplashTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)
