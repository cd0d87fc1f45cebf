/*
 * Shows one onboarding page. newInstance stores the page index in the arguments. onViewCreated
 * binds the matching OnboardingPageNext entry and the index, and onResume slides the two images
 * into place. The animatePending flag links these steps: while it is set, the image layout is
 * hidden, and onResume clears it and starts the animations. As a result the slide-in runs at most
 * once per fragment instance.
 */
package com.fenleno.coding.education.ui.onboarding.othersessions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.databinding.PageOnboardingBinding

class OnboardingPageFragment : Fragment() {

  companion object Factory {
    @JvmStatic
    fun newInstance(pageIndex: Int): OnboardingPageFragment {
      return OnboardingPageFragment().apply {
        arguments = Bundle().apply { putInt("pageIndex", pageIndex) }
      }
    }
  }

  private lateinit var binding: PageOnboardingBinding

  private var context: Context? = null
  private var activity: OnboardingNextActivity? = null
  /**
   * Read on first use; if a fragment is created without newInstance, the argument is missing and
   * !! throws.
   */
  private val pageIndex by lazy { (arguments?.get("pageIndex") as? Int)!! }

  private var animatePending = true

  override fun onAttach(context: Context) {
    super.onAttach(context)
    this.context = context
    this.activity = requireActivity() as OnboardingNextActivity
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = PageOnboardingBinding.inflate(inflater, container, false)
    // Lets bound data follow the view's lifecycle rather than the fragment's.
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    if (animatePending) {
      // Cleared first so that later resumes, such as returning to this page, do not replay the
      // slide-in.
      animatePending = false
      binding.imageLayout.visibility = View.VISIBLE
      // The images use different durations and axes: the primary comes in horizontally and the
      // secondary vertically.
      animateSlide(binding.primaryImage, durationMillis = 800L, property = "translationX")
      animateSlide(binding.secondaryImage, durationMillis = 1000L, property = "translationY")
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val item = OnboardingPageNext.values()[pageIndex]
    binding.apply {
      setPageNext(item)
      setStepIndex(this@OnboardingPageFragment.pageIndex)
      // Hidden until onResume animates it, so the images are not seen at rest before jumping to
      // their offset.
      if (animatePending) imageLayout.visibility = View.INVISIBLE
    }
  }

  private fun animateSlide(imageView: ImageView, durationMillis: Long, property: String) {
    // Moves from a 1000-pixel offset to 0; for example, with 800 ms the image crosses 1000 px in
    // 800 ms.
    ObjectAnimator.ofFloat(imageView, property, 1000f, 0f).apply {
      duration = durationMillis
      addListener(
        object : Animator.AnimatorListener {
          override fun onAnimationStart(animation: Animator) {
            imageView.visibility = View.VISIBLE
          }

          override fun onAnimationEnd(animation: Animator) {}

          override fun onAnimationCancel(animation: Animator) {}
          override fun onAnimationRepeat(animation: Animator) {}
        }
      )
      start()
    }
  }
}
