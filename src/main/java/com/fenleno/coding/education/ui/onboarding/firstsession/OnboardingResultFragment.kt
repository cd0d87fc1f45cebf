package com.fenleno.coding.education.ui.onboarding.firstsession

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.GameResultBinding
import viewmodel.OnboardingViewModel

/**
 * A Fragment representing the "result" page of the onboarding flow.
 *
 * This Fragment plays a completion animation after the user finishes
 * their first game.
 */
class OnboardingResultFragment : Fragment()
{

  private lateinit var binding: GameResultBinding
  /**
   * Inside this class, activity names this field rather than Fragment's activity property. It is
   * set in onAttach.
   */
  private lateinit var activity: OnboardingFirstActivity

  /**
   * Retrieves the page index for this Fragment instance from its arguments.
   * Uses a lazy delegate for efficient initialization.
   */
  private val pageIndex: Int by lazy { (arguments?.get(INDEX) as? Int)!! }

  /**
   * The ViewModel is scoped to the parent Activity, allowing for data sharing.
   */
  private val viewModel: OnboardingViewModel by activityViewModels()

  private val tag = OnboardingResultFragment::class.java.simpleName

  /**
   * Called when the Fragment is attached to its context.
   * Initializes the activity reference.
   */
  override fun onAttach(context: Context)
  {
	super.onAttach(context)
	// This throws ClassCastException under any other host activity.
	this.activity = requireActivity() as OnboardingFirstActivity
  }

  /**
   * Inflates the layout for the result screen.
   *
   * @param inflater The LayoutInflater object.
   * @param container The parent view that the Fragment's UI should be attached to.
   * @param savedInstanceState Saved state from a previous session.
   * @return The root View for the Fragment's layout.
   */
  override fun onCreateView(
	inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View
  {
	binding = GameResultBinding.inflate(inflater, container, false)
	binding.lifecycleOwner = viewLifecycleOwner
	// Starts visible, so the view shows before the first animation callback.
	binding.setVisible(true)
	return binding.root
  }

  /**
   * Called when the Fragment becomes visible to the user.
   * Starts the celebratory animation.
   */
  override fun onResume()
  {
	super.onResume()
	// Runs on every resume, not only the first time the page is shown.
	startAnimation()
  }

  /**
   * Configures the completion animation and its listener.
   */
  private fun startAnimation()
  {

	binding.animationView.apply {

	  removeAllAnimatorListeners()

	  // Set animation parameters.
	  setSpeed(1f)   // Play at normal speed.
	  playAnimation()

	  // Add a listener to perform actions when the animation starts and ends.
	  this.addAnimatorListener(object : Animator.AnimatorListener
	  {
		override fun onAnimationStart(animation: Animator)
		{
		  // Make the animation view visible when it starts.
		  binding.setVisible(true)
		}

		override fun onAnimationEnd(animation: Animator)
		{
		  // Hide the animation view after it completes.
		  binding.setVisible(false)

		  // Completion is flagged only on a normal end. onAnimationCancel is empty, so a cancelled
		  // run never sets it.
		  viewModel.setGameCompleted(true)
		}

		// These methods are part of the interface but not needed for this implementation.
		override fun onAnimationCancel(animation: Animator) {}
		override fun onAnimationRepeat(animation: Animator) {}
	  })
	}
  }

  /**
   * Called immediately after the view hierarchy has been created.
   *
   * @param view The root View returned from onCreateView().
   * @param savedInstanceState Saved state from the previous session.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?)
  {
	super.onViewCreated(view, savedInstanceState)
	// pageIndex must lie within OnboardingGameResult.entries, or this throws.
	binding.setGameResult(OnboardingGameResult.entries[pageIndex])
  }

  companion object Factory
  {

	// --- Constants ---
	/** Key for storing the page index in the Fragment's arguments bundle. */
	private const val INDEX = "pageIndex"

	/**
	 * Creates a new instance of [OnboardingResultFragment] with the given page index.
	 *
	 * @param index The position of this Fragment in the ViewPager.
	 * @return A new configured OnboardingResultFragment instance.
	 */
	@JvmStatic
	fun newInstance(index: Int) = OnboardingResultFragment().apply {
	  // Stored as an Int so the as? Int cast in pageIndex succeeds, including after recreation.
	  arguments = bundleOf(INDEX to index)
	}
  }
}
