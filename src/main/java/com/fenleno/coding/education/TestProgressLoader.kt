/*
 * For each test list, switches to the view model's try-again sections stream and hands those
 * sections, with the stored sections, contents and tests, to TryAgainSectionProgressLoader. A new
 * test list drops the previous inner stream.
 */
package com.fenleno.coding.education

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.fenleno.coding.education.model.Content
import com.fenleno.coding.education.model.Section
import com.fenleno.coding.education.model.SectionProgress
import com.fenleno.coding.education.model.Test

class TestProgressLoader(
    private val model: MainViewModel,
    private val sections: List<Section>,
    private val contents: List<Content>
) : (List<Test>) -> LiveData<List<SectionProgress>> {
    override operator fun invoke(testList: List<Test>): LiveData<List<SectionProgress>> {
        return Transformations.switchMap(model.getTryAgainSectionsLive(), TryAgainSectionProgressLoader(model, sections, contents, testList))
    }
}
