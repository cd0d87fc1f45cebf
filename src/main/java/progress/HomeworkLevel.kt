package progress

import app.resources.StringResourceIds

/**
 * The homework levels; homework rows name theirs by `level` as text. progress (percent solved)
 * and count are written onto the shared entries by the view model.
 */
enum class HomeworkLevel(val level: Int, val titleResId: Int, var count: Int = 0, var progress: Int = 0) {
    BEGINNER(1, StringResourceIds.beginner_level),
    INTERMEDIATE(2, StringResourceIds.intermediate_level),
    ADVANCED(3, StringResourceIds.advanced_level),
    EXPERT(4, StringResourceIds.expert_level),
}
