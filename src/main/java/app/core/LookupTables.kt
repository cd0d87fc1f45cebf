/*
 * Fixed lookup data: integer levels and period keys map to short code strings, and a JSON text
 * gives a decimal rate for each of the same eight period keys.
 */
package app.core

private val seeds = listOf(1L, 2069622674L, 1823404102L, 422515175L, 161514758L)

val levelCodes = mapOf(
    1 to "3s8jtj",
    5 to "70ea3y",
    100 to "19964p"
)

val periodCodes = mapOf(
    "P1W_T" to "66ijoz",
    "P1M_T" to "w7pcdi",
    "P6M_T" to "l8zwhf",
    "P1Y_T" to "d8qr5p",
    "P1W" to "69opqb",
    "P1M" to "ic1s3b",
    "P6M" to "k42mmn",
    "P1Y" to "hkzhqf"
)

private val periodRatesJson = "{ \"P1W_T\" : 6.0, \"P1M_T\" : 3.0, \"P6M_T\" : 1.5, \"P1Y_T\" : 1.3, \"P1W\" : 5.0, \"P1M\" : 2.5, \"P6M\" : 1.5, \"P1Y\" : 1.2 }"
