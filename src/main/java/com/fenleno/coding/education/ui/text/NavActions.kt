/*
 * Builds the NavDirections that lead from the result screen back to the lecture screen, carrying a
 * flag that says whether this is a retry.
 */
package com.fenleno.coding.education.ui.text

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources.ViewIds

class NavActions {
    /**
     * Private, so instances come only from ActionFactory.actionToLectureFragment. A new Bundle is
     * built on every read of arguments.
     */
    private data class ActionToLectureFragment(val isTryAgain: Boolean = false) : NavDirections {

        override val actionId = ViewIds.action_resultFragment_to_lectureFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key must match the isTryAgain argument that LectureFragment reads through
                // LectureFragmentArgs.
                result.putBoolean("isTryAgain", this.isTryAgain)
                return result
            }

        override fun toString(): String {
            return "ActionResultFragmentToLectureFragment(isTryAgain=$isTryAgain)"
        }
    }

    companion object ActionFactory {
        fun actionToLectureFragment(isTryAgain: Boolean): NavDirections {
            return ActionToLectureFragment(isTryAgain)
        }
    }
}
