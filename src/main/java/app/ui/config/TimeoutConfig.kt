/*
 * Two named timeouts as Long values, 15000 and 30000.
 */
package app.ui.config

val timeouts = mapOf(
    "timeout_inters" to 15000L,
    "timeout_app_open" to 30000L
)
