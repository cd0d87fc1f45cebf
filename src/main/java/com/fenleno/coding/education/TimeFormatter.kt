/*
 * Formats milliseconds as minutes:seconds. UTC keeps the local offset out, so 65000 gives "01:05";
 * hours are dropped.
 */
package com.fenleno.coding.education

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object TimeFormatter:(Long)->String{
    override operator fun invoke(it:Long):String{
        return SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(it))
    }
}
