package com.jalvibex.easyadutils.apputils

import androidx.navigation.NavOptions
import transitions.R.anim as AnimationResIds

// 导航切换动画
object NavTransitions {

    val forwardTransition: NavOptions get() = NavOptions.Builder()
        .setEnterAnim(AnimationResIds.from_left)
        .setExitAnim(AnimationResIds.to_right)
        .setPopEnterAnim(AnimationResIds.from_right)
        .setPopExitAnim(AnimationResIds.to_left)
        .build()

    /**
     * Mirror of forwardTransition with each enter and exit animation swapped, so going back
     * plays the forward motion in reverse.
     */
    val backTransition: NavOptions get() = NavOptions.Builder()
        .setEnterAnim(AnimationResIds.from_right)
        .setExitAnim(AnimationResIds.to_left)
        .setPopEnterAnim(AnimationResIds.from_left)
        .setPopExitAnim(AnimationResIds.to_right)
        .build()
}
