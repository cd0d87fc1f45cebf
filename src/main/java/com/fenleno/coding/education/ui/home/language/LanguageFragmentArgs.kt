/*
 * Reads this screen's navigation argument from a Bundle. A missing "fromSettings" key gives false,
 * which matches the property default.
 */
package com.fenleno.coding.education.ui.home.language

import android.os.Bundle

data class LanguageFragmentArgs(
    val fromSettings: Boolean = false
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanguageFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = LanguageFragmentArgs::class.java.classLoader
            val __fromSettings : Boolean
            if (bundle.containsKey("fromSettings")) {
                __fromSettings = bundle.getBoolean("fromSettings")
            } else {
                __fromSettings = false
            }
            return LanguageFragmentArgs(__fromSettings)
        }
    }
}
