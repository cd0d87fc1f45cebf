package com.jalvibex.easyadutils.apputils

import androidx.navigation.l_2
import anim.AnimationResIds

// 导航切换动画
object NavTransitions {

    fun getForwardTransition(): l_2 = l_2.a_2()
        .b(AnimationResIds.from_left)
        .c(AnimationResIds.to_right)
        .e(AnimationResIds.from_right)
        .f(AnimationResIds.to_left)
        .a()

    /**
     * Mirror of getForwardTransition with each enter and exit animation swapped, so going back
     * plays the forward motion in reverse.
     */
    fun getBackTransition(): l_2 = l_2.a_2()
        .b(AnimationResIds.from_right)
        .c(AnimationResIds.to_left)
        .e(AnimationResIds.from_left)
        .f(AnimationResIds.to_right)
        .a()
}
