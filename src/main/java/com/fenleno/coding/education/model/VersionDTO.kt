/*
 * Wraps a single integer version number in a data class.
 */
package com.fenleno.coding.education.model

data class VersionDTO(
    val version : Int
)
