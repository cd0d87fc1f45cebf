package com.fenleno.coding.education

import com.fenleno.coding.education.model.Content

internal class ContentsFetchedHandler(
    private val contents: List<Content>,
    private val model: MainViewModel
) : (Boolean) -> Unit {

    override fun invoke(getNew: Boolean) = onContentsFetched(getNew)

    /**
     * Makes the first content the current one and the second the next one.
     * Sets the completion flag when there is no content left.
     * @param getNew nothing is updated unless this is true
     */
    private fun onContentsFetched(getNew: Boolean) {
        if (getNew) {
            val firstContent =
                if (contents.isNotEmpty()) contents.firstOrNull() else null
            val nextContent = if (contents.size > 1) contents[1] else null
            // Set before the null check, so an empty or single-item list clears the next content.
            model.selectedContent.value = nextContent
            firstContent?.let { nContent ->
                model.completionFlag.value = false
                model.selectedContentState.value = nContent
                model.updateCompletedCount()
            }
            // An empty list only raises the completion flag; selectedContentState keeps its
            // previous value.
            firstContent ?: run {
                model.completionFlag.value = true
            }
        }
    }

}
