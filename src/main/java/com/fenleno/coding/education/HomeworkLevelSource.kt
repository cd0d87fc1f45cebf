/*
 * Turns a chosen level into a live list of that level's homeworks. Each time the view model's
 * stored homework records change, HomeworkCompletionMapper rebuilds the list with fresh completion
 * flags and display numbers.
 */
package com.fenleno.coding.education

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenleno.coding.education.ui.homeworks.Homework
import com.fenleno.coding.education.ui.homeworks.HomeworkDB
import level.Level

internal class HomeworkLevelSource(
    private val model: MainViewModel,
    private val homeworks: List<Homework>
) : (Level) -> LiveData<List<Homework>> {

    override fun invoke(level: Level): LiveData<List<Homework>> {
        val dbHomeworks = model.homeworkDbs
        return dbHomeworks.map { completedHomeworks: List<HomeworkDB> ->
            HomeworkCompletionMapper(homeworks, level).invoke(completedHomeworks)
        }
    }

}
