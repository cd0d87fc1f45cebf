/*
 * Maps section list row kinds to RecyclerView view type integers.
 */
package com.fenleno.coding.education.ui.section

enum class ItemType(val viewType: Int) {
    SECTION(1), CERTIFICATE(2)
}
