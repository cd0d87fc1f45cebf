/*
 * Shows the view model's lessons in a RecyclerView and opens PlayerActivity for a tapped row. The
 * lessonsList observer keeps a local copy next to the adapter's list, so the click callback can
 * turn a row index into a Lesson. The close button pops the back stack, and the bookmark button
 * asks the view model to complete the current section.
 */
package com.fenleno.coding.education.ui.video

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.databinding.BookmarksBindingBase
import app.resources.LayoutIds
import adapters.LessonAdapter
import com.fenleno.coding.education.activities.PlayerActivity
import com.fenleno.coding.education.model.Lesson
import base.BaseBindingFragment
import base.ScreenType

class VideoListFragment : BaseBindingFragment<BookmarksBindingBase>(
    layoutRes = LayoutIds.fragment_video_list,
    screenType = ScreenType.MAIN
) {
    lateinit var adapter: LessonAdapter

    /**
     * Updated together with the adapter's list, so a click index matches the row that was shown.
     */
    private var lessons: List<Lesson> = emptyList()

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        adapter =  LessonAdapter(
            mainActivity,
            fragmentContext,
            viewModel,
            viewLifecycleOwner,
            {
                index ->
                run {

                    val intent = Intent(fragmentContext, PlayerActivity::class.java)
                    intent.putExtra("lesson", lessons.get(index))
                    startActivity(intent)
                }
            }
        )

        binding.recyclerView.adapter = adapter

        viewModel.lessonsList.observe(viewLifecycleOwner) {
            // Null emissions are skipped, so the previous rows and the local copy stay unchanged.
            if (it != null) {
                lessons = it
                adapter.submitList(it)
            }
        }
        binding.closeButton.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.bookmarkButton.setOnClickListener {
            viewModel.completeCurrentSection()
        }
    }
}
