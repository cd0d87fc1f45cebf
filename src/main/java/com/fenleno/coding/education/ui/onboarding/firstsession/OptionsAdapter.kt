/*
 * Binds OnboardingAnswer items into option rows and forwards row clicks to the fragment's
 * callback. The highlighted row comes from the view model's selectionState, which holds a position
 * or -1 when cleared. Every bind plays a staggered scale-in on its row. On the first page, the end
 * of the last row's vertical scale starts a horizontal translation on every holder recorded so
 * far.
 */
package com.fenleno.coding.education.ui.onboarding.firstsession

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import base.BaseListAdapter
import app.core.animateTranslationX
import app.databinding.OnboardingOptionBindingBase
import app.resources.LayoutIds
import viewmodel.OnboardingViewModel

class OptionsAdapter(private val isFirstPage: Boolean, private val mOnbViewModel: OnboardingViewModel, private val mLifeCycle: LifecycleOwner, onItemClick: (View, Int, OnboardingAnswer) -> Unit) : BaseListAdapter<OnboardingAnswer, OnboardingOptionBindingBase>(onItemClick) {

    /**
     * Holders are appended in bind order and never removed in this class; animateHolders walks
     * this list.
     */
    private val holders = ArrayList<BaseListAdapter.ViewHolder<OnboardingOptionBindingBase>>()

    override fun getLayoutId(): Int = LayoutIds.item_onboarding_option_new

    override fun bindViewHolder(holder: BaseListAdapter.ViewHolder<OnboardingOptionBindingBase>, item: OnboardingAnswer, position: Int) {
        val binding = holder.binding
        binding.setAnswer(item)
        binding.lifecycleOwner = mLifeCycle
        binding.setPrompt(mOnbViewModel)
        // The listener captures the position as it was at bind time.
        holder.itemView.setOnClickListener { handleItemClick(this@OptionsAdapter, position, item, it) }

        val selectionState = mOnbViewModel.selectionState().value
        // A row is highlighted only when the stored value equals its position, and -1 from
        // clearSelection matches no row.
        binding.setHighlighted(selectionState != null && selectionState == position)

        holders.add(holder)
        // isLastView is true only for the final row; with 4 items, that is position 3.
        animateEntrance(holder.itemView, position, isLastView = position == itemCount - 1) { animateHolders(this@OptionsAdapter) }
    }

    /**
     * The old row is refreshed only if it differs from the new one and is in range. Moving from 1
     * to 3 refreshes rows 1 and 3, while moving from -1 to 2 refreshes only row 2.
     */
    fun selectPosition(position: Int) {
        val previous = mOnbViewModel.selectionState().value
        mOnbViewModel.selectionState().value = position
        if (previous != null && previous != position && previous in 0 until itemCount) notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    /**
     * Rebinding every row removes the highlight, and since bindViewHolder calls animateEntrance,
     * each row plays its entrance again.
     */
    fun clearSelection() {
        mOnbViewModel.selectionState().value = -1
        notifyDataSetChanged()
    }

    private fun handleItemClick(adapter: OptionsAdapter, position: Int, answer: OnboardingAnswer, view: View) {
        adapter.onItemClick.invoke(view, position, answer)
    }

    /**
     * This listener makes the row visible when its vertical scale starts and runs the callback at
     * the end only for the last row on the first page.
     */
    private class ScaleAnimatorListener(private val view: View, private val adapter: OptionsAdapter, private val isLastView: Boolean, private val onLastAnimEnd: Runnable) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            view.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            if (adapter.isFirstPage && isLastView) onLastAnimEnd.run()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * The row stays invisible until scaleY starts. scaleX runs at once for 200 ms, while scaleY
     * waits 200 + position*50 + 1 ms, so position 0 waits 201 ms and position 3 waits 351 ms.
     */
    private fun animateEntrance(view: View, position: Int, isLastView: Boolean, onLastAnimEnd: Runnable) {
        view.visibility = View.INVISIBLE

        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f).apply { duration = 200 }
        scaleX.start()

        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f).apply { this.duration = 200; startDelay = 200 + (position * 50L + 1) }
        scaleY.start()
        scaleY.addListener(ScaleAnimatorListener(view, this, isLastView, onLastAnimEnd))
    }

    /**
     * Starts animateTranslationX on each recorded holder's view.
     */
    private fun animateHolders(adapter: OptionsAdapter) {
        for (holder in adapter.holders) {
            holder.itemView.animateTranslationX().start()
        }
    }
}
