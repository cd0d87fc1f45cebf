/*
 * Returns the constructor's lesson count as a truncated percent of the passed list's size; for
 * example, 3 of 4 gives 75.
 */
package com.fenleno.coding.education

import com.fenleno.coding.education.model.Lesson

class LessonPercentCalculator(
    private val lessons: List<Lesson>
) : (List<Lesson>) -> Int {
    override operator fun invoke(list: List<Lesson>) : Int {
        return ((lessons.size.toDouble()/list.size)*100).toInt()
    }
}
