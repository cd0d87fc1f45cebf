package com.fenleno.coding.education.ui.onboarding.firstsession

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.core.animateAlpha
import app.core.animateScaleXY
import app.core.runDelayed
import app.core.throttleClick
import app.resources.ColorResources
import app.resources.StringResourceIds
import app.databinding.OnboardingGameBinding
import com.jalvibex.dalsadex.onboarding.OnboardingActivity
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonHighlightAnimation
import com.skydoves.balloon.BalloonSizeSpec
import viewmodel.OnboardingViewModel
import dalsadex.remoteconfig.logDebug
import dalsadex.showToast

/**
 * A Fragment representing a single page in the onboarding ViewPager2.
 *
 * This Fragment displays a game challenge for the user to complete. It uses
 * data binding to connect the UI to the [OnboardingGame] data model and the
 * shared [OnboardingViewModel].
 *
 * The fragment uses the "companion object newInstance" pattern to pass data
 * (like the page index) to the Fragment upon creation.
 */
class OnboardingGameFragment : Fragment() {

    private lateinit var binding: OnboardingGameBinding
    private lateinit var mContext: Context
    /**
     * Assigned in onAttach. The host must be OnboardingFirstActivity, or the cast there throws.
     */
    private lateinit var mActivity: OnboardingFirstActivity
    private var balloon: Balloon? = null

    /**
     * Retrieves the page index for this Fragment instance from its arguments.
     * Uses a lazy delegate to ensure arguments are accessed only when needed.
     * Throws if the argument is missing or isn't an Int, but the `newInstance`
     * factory method prevents this.
     */
    private val pageIndex: Int by lazy { (arguments?.get(INDEX) as? Int)!! }

    /**
     * The ViewModel is scoped to the parent [OnboardingActivity], allowing it to be
     * shared among the Fragments hosted by that Activity.
     */
    private val viewModel: OnboardingViewModel by activityViewModels()

    private val tag = OnboardingGameFragment::class.java.simpleName

    /**
     * Called when the Fragment is first attached to its Context.
     * Initializes references to the context and parent activity to avoid repeated lookups.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        // This throws ClassCastException under any other host activity. setupStepClick depends on
        // its viewPager.
        this.mActivity = requireActivity() as OnboardingFirstActivity
    }

    /**
     * Inflates the layout for the Fragment and sets up data binding.
     *
     * @param inflater The LayoutInflater object.
     * @param container The parent ViewGroup.
     * @param savedInstanceState Saved state from a previous session.
     * @return The root View of the inflated layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = OnboardingGameBinding.inflate(inflater, container, false)
        // Ties binding observers to the view's lifecycle, so they stop when the view is destroyed
        // even if the fragment instance is kept.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setGameState(viewModel)
        binding.setClickHandler(StepClickHandler())
        // The highlight starts on step 0. onStepClicked moves it to every clicked step, whether
        // the click is accepted or not.
        binding.setSelectedIndex(0)
        return binding.root
    }

    /**
     * Called when the Fragment becomes visible to the user.
     * Triggers a series of fade and scale animations for the UI elements on the page.
     */
    override fun onResume() {
        super.onResume()

        // The 750 ms delay equals the scale-in duration of the step buttons below, so the balloon
        // anchors to btnStep0 once it has reached full size. This runs on every resume, so the
        // tooltip shows again each time the page returns.
        runDelayed(750) {
            showBalloon(
                binding.textTwo, {
                    "$tag onViewCreated() info balloon show".logDebug()
                }, {
                    "$tag onViewCreated() info balloon dismiss".logDebug()
                })
        }

        // --- Animations ---
        // Fade in the page image and the code text, then scale in the step buttons.
        binding.gameIcon.animateAlpha(500, 500, 0f, 1f).start()
        // The fades are staggered: pageImage runs from 500 to 1000 ms, and this one from 1000 to
        // 1500 ms, so the code appears after the image.
        binding.gameLabel.animateAlpha(500, 1000, 0f, 1f).start()
        // All six buttons grow from scale 0 together over 750 ms, with no start delay.
        binding.textTwo.animateScaleXY(duration = 750, delay = 0, from = 0f, to = 1f).start()
        binding.textThree.animateScaleXY(duration = 750, delay = 0, from = 0f, to = 1f).start()
        binding.textFour.animateScaleXY(duration = 750, delay = 0, from = 0f, to = 1f).start()
        binding.textFive.animateScaleXY(duration = 750, delay = 0, from = 0f, to = 1f).start()
        binding.textSix.animateScaleXY(duration = 750, delay = 0, from = 0f, to = 1f).start()
        binding.textSeven.animateScaleXY(duration = 750, delay = 0, from = 0f, to = 1f).start()
    }


    /**
     * Called immediately after the view has been created. This is a safe place
     * to perform UI setup that depends on the view hierarchy being created.
     *
     * @param view The View returned by onCreateView().
     * @param savedInstanceState Saved state from a previous session.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // pageIndex must lie within OnboardingGame.entries; an index past the last entry throws
        // below.
        super.onViewCreated(view, savedInstanceState)

        // Bind the data for the current page to the layout.
        binding.setGame(OnboardingGame.entries[pageIndex])
        // Pass the game of this page to the ViewModel.
        viewModel.setCurrentGame(OnboardingGame.entries[pageIndex])

        // Set up the listener for the skip button.
        setupStepClick()
    }

    /**
     * Sets up the click listener that skips ahead in the ViewPager2.
     * Demonstrates how to programmatically navigate a ViewPager2 from a fragment.
     */
    private fun setupStepClick() {
        // textOne acts as the skip control. It is hidden and made unclickable once step 5
        // completes the game.
        binding.textOne.setOnClickListener { text ->
            // Get the parent Activity to access its ViewPager.
            // Move two pages ahead.
            val pager = mActivity.viewPager
            // Jumps two pages ahead, passing the page after this one. ViewPager2 clamps a target
            // past the last page to the last page.
            pager.setCurrentItem(pager.currentItem + 2)
        }
    }

    /**
     * Holds the value throttleClick handed back when the out-of-order toast last showed. It is fed
     * into the next call with a 1000 ms window and changes only when the toast actually shows.
     */
    private var pendingDelay = 0L

    /**
     * A click handler specifically for the game steps (e.g., "click_on_the_green_box").
     * This is a common pattern in Android to keep UI event logic separate from the main Fragment.
     */
    inner class StepClickHandler {

        /**
         * Handles click events on the game step views.
         * Updates the UI to show the clicked step and provides feedback based on the step's validity.
         *
         * @param text The TextView that was clicked.
         * @param step The 0-based index of the clicked step.
         */
        fun onStepClicked(text: View, step: Int) {
            // Set the background of the clicked step to selected.
            binding.setSelectedIndex(step)

            // Enum entries are process-wide singletons, so the selected and nextStep flags written
            // here outlive this fragment. They are still set when the page is recreated. Step
            // indices are fixed at 0..5, so steps needs at least six entries.
            val onboardingGame = OnboardingGame.entries[pageIndex]

            // This is logic to validate if the user is clicking the steps in the correct order.
            // If the user skips a step or clicks out of order, show a message.
            if (step != 0 && !OnboardingGame.entries[pageIndex].steps[step - 1].selected) {
                // Use a throttling utility to prevent the toast from spamming the user if they click rapidly.
                pendingDelay.throttleClick(1000.toLong()) { time ->
                    this@OnboardingGameFragment.showToast(
                        getString(StringResourceIds.you_must_click_on_the_dark_green_box)
                    )
                    pendingDelay = time
                }
            } else {
                // If the previous step was completed, update the UI for the current step.
                // Mark the current step as selected in the game data.
                onboardingGame.steps[step].selected = true
                // If this isn't the last step, mark the *next* step as ready to be clicked.
                if (step != 5) onboardingGame.steps[step + 1].nextStep = true
                // Notify the ViewModel of the changes.
                viewModel.setCurrentGame(onboardingGame)
                // Update the text label to show what was just completed.
                binding.gameLabel.text = getString(onboardingGame.steps[step].textId)
            }

            // Check if this click completes the entire game.
            if (step != 0 && OnboardingGame.entries[pageIndex].steps[step - 1].selected && OnboardingGame.entries[pageIndex].steps[step].selected && step == 5) {
                // If the last step is clicked, mark the game completed and hide the skip button.
                viewModel.setGameCompleted(true)
                // Reached only when step 5 is accepted after step 4. Hiding and disabling the skip
                // control stops it jumping past the result page. A repeat click on step 5 runs
                // this block again.
                binding.textOne.apply {
                    visibility = View.INVISIBLE
                    isClickable = false
                }
            }
        }
    }

    /**
     * Builds the tooltip, shows it above the anchor and calls onDialog right after showing. It
     * closes itself after 3500 ms or when the view lifecycle ends, and either way onDismiss runs.
     */
    private fun showBalloon(
        view: View,
        onDialog: Runnable, onDismiss: Runnable
    ) {
        // Balloon-based tooltip
        val balloon = Balloon.Builder(mContext).setHeight(BalloonSizeSpec.WRAP)
            .setText(getString(StringResourceIds.click_on_the_green_box))
            .setTextColorResource(ColorResources.onboarding_light_text).setTextSize(14f)
            .setArrowOrientation(ArrowOrientation.BOTTOM)
            .setArrowOrientationRules(ArrowOrientationRules.ALIGN_FIXED)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR).setArrowSize(10)
            .setArrowPosition(0.5f).setPadding(12).setCornerRadius(8f).setAlpha(0.7f)
            .setBackgroundColorResource(ColorResources.info_balloon_bg_color_2)
            .setBalloonAnimation(BalloonAnimation.ELASTIC)
            .setBalloonHighlightAnimation(BalloonHighlightAnimation.SHAKE)
            .setLifecycleOwner(viewLifecycleOwner).setAutoDismissDuration(3500L)
            .setOnBalloonClickListener { }.setOnBalloonDismissListener {
                onDismiss.run()
            }.build()
        // The arrow is fixed at the bottom and centred (0.5) on the anchor, so it points down at
        // the view.
        balloon.showAlignTop(view)

        onDialog.run()

        // Keeps only the latest balloon; each resume replaces the reference.
        this@OnboardingGameFragment.balloon = balloon
    }

    companion object Factory {

        // --- Constants ---
        /** Key for storing the page index in the Fragment's arguments bundle. */
        private const val INDEX = "pageIndex"

        /**
         * Creates a new instance of [OnboardingGameFragment] with the given page index.
         *
         * @param index The position of this Fragment in the ViewPager.
         * @return A new configured OnboardingGameFragment instance.
         */
        @JvmStatic
        fun newInstance(index: Int) = OnboardingGameFragment().apply {
            // Arguments survive fragment recreation. Storing an Int keeps the as? Int cast in
            // pageIndex from yielding null and throwing.
            arguments = bundleOf(INDEX to index)
        }
    }
}
