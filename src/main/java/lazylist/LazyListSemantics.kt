package lazylist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Remembers the [z.E_2] of a lazy list, created again when [navActions] or [enabled] changes.
 */
@Composable
internal fun rememberLazyListSemanticState(
    navActions: D_2,
    enabled: Boolean,
): z.E_2 =
    remember(
        navActions,
        enabled
    ) {
        e_2.a(navActions, enabled)
    }
