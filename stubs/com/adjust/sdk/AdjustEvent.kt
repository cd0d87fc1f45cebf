// Stand-in for the Adjust 5 attribution SDK (the served release lacks a dependency): an event to
// track, which the stand-in ignores.
package com.adjust.sdk

class AdjustEvent(eventToken: String) {

    fun setRevenue(revenue: Double, currency: String?) {
    }
}
