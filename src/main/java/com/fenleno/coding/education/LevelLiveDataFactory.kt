/*
 * Builds a live Level for one lesson type. Each call maps the view model's completedVideoCount
 * stream through a new LevelResolver that holds the given outer level.
 */
package com.fenleno.coding.education

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.fenleno.coding.education.model.LessonType
import com.fenleno.coding.education.model.Level

class LevelLiveDataFactory(
    private val model: MainViewModel,
    private val lessonType:LessonType
):(Int)->@JvmSuppressWildcards LiveData<Level?>{

    fun observeLevel(outerLevel:Int):LiveData<Level?>{
        val levelResolver = LevelResolver(lessonType, outerLevel, model)
        return Transformations.map(model.completedVideoCount, levelResolver)
    }
    /**
     * Forwards to observeLevel, so the factory can be passed wherever an (Int) -> LiveData
     * function is expected.
     */
    override operator fun invoke(textLv: Int): @JvmSuppressWildcards LiveData<Level?> {
        return observeLevel(textLv)
    }
}
