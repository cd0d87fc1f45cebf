/*
 * Computes a completion percent for each HomeworkLevel by counting completed and total homeworks
 * whose level string equals that level's number. Each result is written into that level's progress
 * property, and the same array is returned.
 */
package com.fenleno.coding.education

import com.fenleno.coding.education.ui.homeworks.Homework
import com.fenleno.coding.education.ui.homeworks.HomeworkDB

import levels.HomeworkLevel

class HomeworkLevelPercentCalculator(
    private val homeworks: List<Homework>
) : (List<HomeworkDB>) -> @JvmSuppressWildcards Array<HomeworkLevel> {
    override operator fun invoke(_completedHomeworks: List<HomeworkDB>): Array<HomeworkLevel> {
        val levelList = HomeworkLevel.values()
        levelList.forEach {
            val completedCount = _completedHomeworks.filter {completedHomework ->
                completedHomework.level == it.levelNumber.toString()
            }.size
            val allCount = homeworks.filter {hw ->
                hw.level == it.levelNumber.toString()
            }.size
            // Integer conversion truncates toward zero, so 3 completed of 8 gives 37.5, stored as
            // 37.
            it.progress = ((completedCount.toDouble()/allCount)*100).toInt()
        }
        return levelList
    }
}
