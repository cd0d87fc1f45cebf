/*
 * Filters homeworks to those whose level string matches the given level's number, then marks each
 * one completed if its id appears among the stored homework ids.
 */
package com.fenleno.coding.education

import com.fenleno.coding.education.ui.homeworks.Homework
import com.fenleno.coding.education.ui.homeworks.HomeworkDB
import level.Level

internal class HomeworkCompletionMapper(
    private val homeworks: List<Homework>,
    private val level: Level
) : (List<HomeworkDB>) -> List<Homework> {

    override fun invoke(completedHomeworks: List<HomeworkDB>): List<Homework> {
        val completedIds = completedHomeworks.map { homework -> homework.id.toString() }
        val levelHomeworks =
            homeworks.filter { homework -> homework.level == level.levelNumber().toString() }
        // Changes the passed Homework objects in place, numbering them 1, 2, 3 in filtered order.
        levelHomeworks.forEachIndexed { index, homework ->
            homework.completed = completedIds.contains(homework.id)
            homework.displayNumber = index + 1
        }
        return levelHomeworks
    }

}
