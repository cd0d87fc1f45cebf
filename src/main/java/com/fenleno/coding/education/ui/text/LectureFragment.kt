/*
 * Shows a lecture and wires its buttons: close goes back, next opens the quiz, and each of the
 * three lecture images gets a zoom-in and a zoom-out button. On entry, if the section is already
 * complete and the screen was not opened as a retry, it forwards straight to the result screen.
 * The ZoomHelper companion changes a PhotoView's scale in steps of 0.3, and QuizFragment uses it
 * as well.
 */
package com.fenleno.coding.education.ui.text

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import base.BaseBindingFragment
import base.ScreenType
import io.getstream.photoview.PhotoView
import com.jalvibex.easyadutils.apputils.NavTransitions
import app.core.ViewEffects
import app.databinding.LectureBaseBinding
import kotlin.math.roundToInt
import app.resources.LayoutIds
import app.resources.ViewIds

class LectureFragment : BaseBindingFragment<LectureBaseBinding>(LayoutIds.fragment_lecture, ScreenType.MAIN) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // isTryAgain comes from the navigation arguments, and with no arguments this block is
        // skipped. A retry (true) keeps the user on the lecture even when isSectionComplete is
        // true.
        arguments?.let { LectureFragmentArgs.fromBundle(it).isTryAgain }?.also {
            if (viewModel.isSectionComplete.value == true && !it) {
                ViewEffects.navigateToNext(
                    findNavController(),
                    ViewIds.lectureFragment,
                    ViewIds.resultFragment,
                )
            }
        }

        ViewEffects.animateScroll(binding.scrollView)

        binding.viewModel = viewModel
        // Marks this content as shown. QuizFragment.submitAnswer sets the flag back to false.
        viewModel.isNoTestContentDone.value = true
        binding.closeButton.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.nextButton.setOnClickListener {
            // Opens the quiz on top of the lecture, so QuizFragment can later pop back to
            // lectureFragment by id.
            findNavController().navigate(ViewIds.quizFragment, null, NavTransitions.backTransition)
        }
        binding.lectureImage1.imageZoomIn.setOnClickListener {
            ZoomHelper.zoomIn(binding.lectureImage1.photoView)
        }
        binding.lectureImage1.imageZoomOut.setOnClickListener {
            ZoomHelper.zoomOut(binding.lectureImage1.photoView)
        }
        binding.lectureImage2.imageZoomIn.setOnClickListener {
            ZoomHelper.zoomIn(binding.lectureImage2.photoView)
        }
        binding.lectureImage2.imageZoomOut.setOnClickListener {
            ZoomHelper.zoomOut(binding.lectureImage2.photoView)
        }
        binding.lectureImage3.imageZoomIn.setOnClickListener {
            ZoomHelper.zoomIn(binding.lectureImage3.photoView)
        }
        binding.lectureImage3.imageZoomOut.setOnClickListener {
            ZoomHelper.zoomOut(binding.lectureImage3.photoView)
        }
    }

    companion object ZoomHelper {
        // Rounds to one decimal place
        fun Float.roundScale(): Float {
            // Multiplying by 10, rounding and dividing keeps each step on tenths, so repeated 0.3
            // steps do not pile up float error.
            return (this * 10.0).roundToInt() / 10f
        }

        private fun applyScale(view: PhotoView, newScale: Float) {
            val min = view.minimumScale
            val max = view.maximumScale

            // A scale outside the view's minimumScale..maximumScale range is ignored, not clamped.
            // With a maximum of 3.0 and a scale of 2.8, zoomIn computes 3.1 and the view stays at
            // 2.8.
            if (newScale in min..max) {
                view.scale = newScale
            }
        }

        fun zoomIn(photoView: PhotoView) {
            applyScale(photoView, (photoView.scale + .3f).roundScale())
        }

        fun zoomOut(photoView: PhotoView) {
            applyScale(photoView, (photoView.scale - .3f).roundScale())
        }
    }

}
