/*
 * Binds QuizSection items into quiz list rows through a shared list adapter base, supplying the
 * row layout and passing each row tap on with its view, position and item.
 */
package com.fenleno.coding.education.ui.quizzes

import android.view.View
import base.BaseListAdapter
import app.databinding.QuizItemBinding
import app.resources.LayoutIds

class QuizSectionAdapter(onItemClick: (View, Int, QuizSection) -> Unit) :
    BaseListAdapter<QuizSection, QuizItemBinding>(onItemClick) {

    override fun getLayoutId() = LayoutIds.item_section_quiz

    override fun bindViewHolder(
        holder: BaseListAdapter.ViewHolder<QuizItemBinding>,
        item: QuizSection,
        position: Int,
    ) {
        holder.binding.quiz = item
        // Set on every bind, so a recycled row reports the position and item it now shows.
        holder.binding.root.setOnClickListener { onItemClick(it, position, item) }
    }
}
