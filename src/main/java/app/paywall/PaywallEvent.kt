/*
 * Purchase, restore, display and configuration outcomes that are passed to a paywall event
 * listener with an optional product.
 */
package app.paywall

enum class PaywallEvent {
    PURCHASE_STARTED,
    PURCHASE_SUCCESSFUL,
    PURCHASE_FAILED,
    RESTORE_STARTED,
    RESTORE_SUCCESSFUL,
    RESTORE_FAILED,
    PAYWALL_DISPLAYED,
    PAYWALL_CLOSED,
    SELNODEX_CONFIGURED,
    SELNODEX_CONFIGURED_FAILED,
}
