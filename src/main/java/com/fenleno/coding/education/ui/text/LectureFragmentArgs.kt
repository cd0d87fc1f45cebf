/*
 * Holds the lecture screen's one navigation argument, read from a Bundle, where a missing
 * "isTryAgain" key falls back to false.
 */
package com.fenleno.coding.education.ui.text

import android.os.Bundle

data class LectureFragmentArgs(
    val isTryAgain: Boolean = false
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LectureFragmentArgs {
            bundle.classLoader = LectureFragmentArgs::class.java.classLoader
            val tryAgain = if (bundle.containsKey("isTryAgain")) bundle.getBoolean("isTryAgain") else false
            return LectureFragmentArgs(tryAgain)
        }
    }
}
