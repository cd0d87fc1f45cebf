/*
 * Maps each completed-homework list to a whole-number percent of all known homeworks, using the
 * view model's percentFor with the completed and total counts.
 */
package com.fenleno.coding.education

import com.fenleno.coding.education.ui.homeworks.Homework
import com.fenleno.coding.education.ui.homeworks.HomeworkDB

class HomeworkCompletionPercentCalculator(
    private val model: MainViewModel,
    private val homeworks: List<Homework>
) : (List<HomeworkDB>) -> Int {
    override operator fun invoke(_completedHomeworks: List<HomeworkDB>): Int {
        return model.percentFor(_completedHomeworks.size, homeworks.size)
    }
}
