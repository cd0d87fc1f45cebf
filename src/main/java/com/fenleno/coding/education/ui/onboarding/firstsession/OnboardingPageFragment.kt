/*
 * Fragment that shows one Onboarding1 page, chosen by an index passed in its arguments, and loops
 * that page's Lottie animation. newInstance stores the index in the bundle, and onCreateView
 * resolves the page and binds it to the layout. onResume then starts the animation, so it relies
 * on the binding and page set in onCreateView. After each run ends, the animation replays two
 * seconds later.
 */
package com.fenleno.coding.education.ui.onboarding.firstsession

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import app.core.runDelayed
import app.databinding.OnboardingPageBinding
import dalsadex.remoteconfig.logDebug

class OnboardingPageFragment : Fragment() {

    private val tag = OnboardingPageFragment::class.java.simpleName
    private lateinit var binding: OnboardingPageBinding
    private var context: Context? = null
    private var activity: OnboardingFirstActivity? = null
    private lateinit var onboardingPage: Onboarding1
    /**
     * Reads the index on first use. A missing or non-Int argument throws, so create the fragment
     * only through newInstance.
     */
    private val pageIndexLazy = lazy { arguments?.get("pageIndex") as Int }
    private val pageIndex: Int by pageIndexLazy

    companion object {
        @JvmStatic
        fun newInstance(pageIndex: Int): OnboardingPageFragment {
            val fragment = OnboardingPageFragment()
            val args = Bundle()
            args.putInt("pageIndex", pageIndex)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // Throws if the hosting activity is not an OnboardingFirstActivity.
        this.activity = requireActivity() as OnboardingFirstActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the page one-based, so pageIndex 0 prints PAGE 1.
        logDebug("$tag onCreate() PAGE ${pageIndex + 1} ONCREATE")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An index outside Onboarding1.entries throws here.
        onboardingPage = Onboarding1.entries[pageIndex]
        binding = OnboardingPageBinding.inflate(inflater, container, false).apply {
            // Lets data-binding expressions in the layout follow the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
            setOnboarding(this@OnboardingPageFragment.onboardingPage)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        playLottieAnim2()
    }

    private fun playLottieAnim2() {
        val pageAnimationView: LottieAnimationView = binding.pageAnimation
        pageAnimationView.setAnimation(onboardingPage.lottieLightResId)
        // Only the final page plays slower, at 0.8 of normal speed.
        if (pageIndex == Onboarding1.entries.lastIndex) {
            pageAnimationView.speed = 0.8f
        }
        pageAnimationView.playAnimation()
        // Clearing the listeners before adding one stops each onResume from stacking another
        // replay listener on the same view.
        pageAnimationView.removeAllAnimatorListeners()

        pageAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                logDebug("$tag playLottieAnim() ANIMATION STARTED")
            }

            override fun onAnimationEnd(animation: Animator) {
                logDebug("$tag playLottieAnim() ANIMATION ENDED")
                // Each end schedules the next play, so the animation loops with a 2000 ms pause
                // between runs.
                runDelayed(2000L) {
                    pageAnimationView.playAnimation()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }
}
