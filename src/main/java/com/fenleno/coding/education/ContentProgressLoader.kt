/*
 * Turns a content list into live section progress by switching to the view model's test stream.
 */
package com.fenleno.coding.education

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.fenleno.coding.education.model.Content
import com.fenleno.coding.education.model.Section
import com.fenleno.coding.education.model.SectionProgress

class ContentProgressLoader(
    private val model: MainViewModel,
    private val sections: List<Section>
) : (List<Content>) -> LiveData<List<SectionProgress>> {
    override operator fun invoke(contentList: List<Content>): LiveData<List<SectionProgress>> {
        // switchMap drops the previous test subscription whenever a new content list arrives, so
        // only the latest contents feed TestProgressLoader.
        return Transformations.switchMap(model.getTestsLive(), TestProgressLoader(model, sections, contentList))
    }
}
