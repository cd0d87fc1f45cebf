/*
 * For each try-again list, switches to the view model's loading stream and maps it through
 * SectionProgressLiveDataMapper with the sections, contents, tests and that list. Each new
 * try-again emission replaces the previous inner source, so progress is rebuilt from the latest
 * inputs.
 */
package com.fenleno.coding.education

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.fenleno.coding.education.model.Content
import com.fenleno.coding.education.model.Section
import com.fenleno.coding.education.model.SectionProgress
import com.fenleno.coding.education.model.Test
import com.fenleno.coding.education.model.TryAgainSection

class TryAgainSectionProgressLoader(
    private val model: MainViewModel,
    private val sections: List<Section>,
    private val contents: List<Content>,
    private val tests: List<Test>
) : (List<TryAgainSection>) -> LiveData<List<SectionProgress>> {
    override operator fun invoke(tryAgainSectionList: List<TryAgainSection>): LiveData<List<SectionProgress>> {
        return Transformations.switchMap(model.loading, SectionProgressLiveDataMapper(model, sections, contents, tests, tryAgainSectionList))
    }
}
