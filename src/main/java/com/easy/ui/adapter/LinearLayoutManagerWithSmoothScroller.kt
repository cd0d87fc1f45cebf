/*
 * Makes smooth scrolls in a linear list end with the target item flush against the list's start;
 * each smoothScrollToPosition call builds a fresh scroller that asks this manager for the scroll
 * direction.
 */
package com.easy.ui.adapter

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerWithSmoothScroller protected constructor() : LinearLayoutManager(null) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = TargetSmoothScroller(recyclerView.context)

        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    private inner class TargetSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@LinearLayoutManagerWithSmoothScroller.computeScrollVectorForPosition(targetPosition)
        }

        override fun getVerticalSnapPreference(): Int {
            // Vertically, the target's top edge aligns with the list's top instead of scrolling
            // the least distance.
            return SNAP_TO_START
        }
    }
}
