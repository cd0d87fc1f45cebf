/*
 * Given all video lessons, returns section progress that is recomputed each time the view model's
 * lessons stream emits. Each emission is treated as the completed list for
 * SectionProgressCalculator.
 */
package com.fenleno.coding.education

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.fenleno.coding.education.model.Lesson
import com.fenleno.coding.education.model.Section
import com.fenleno.coding.education.model.SectionProgress

class SectionProgressLoader(
    private val model: MainViewModel,
    private val sections: List<Section>
) : (List<Lesson>) -> LiveData<List<SectionProgress>> {
    override operator fun invoke(list: List<Lesson>): LiveData<List<SectionProgress>> {
        return Transformations.map(model.getLessonsLive(), SectionProgressCalculator(list, sections, model))
    }
}
