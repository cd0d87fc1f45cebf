/*
 * Shows one onboarding question as a page in the ViewPager of OnboardingFirstActivity. The page
 * index from the arguments picks an OnboardingQuestion entry, and its options go into an
 * OptionsAdapter that shares the activity-scoped OnboardingViewModel. Choosing an option
 * highlights it and holds the loading flag for one second. It then clears the highlight and either
 * moves the pager to the next page or finishes onboarding on the last page. The fragment must be
 * hosted by OnboardingFirstActivity, because onAttach casts to it.
 */
package com.fenleno.coding.education.ui.onboarding.firstsession

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.core.animateScaleXY
import app.databinding.QuestionPageBinding
import dalsadex.remoteconfig.logDebug
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import viewmodel.OnboardingViewModel

class OnboardingQuestionFragment : Fragment() {

    private lateinit var context: Context
    private lateinit var mActivity: OnboardingFirstActivity
    private lateinit var adapter: OptionsAdapter
    private lateinit var binding: QuestionPageBinding
    private lateinit var onboardingQuestion: OnboardingQuestion

    private val logTag = OnboardingQuestionFragment::class.java.simpleName
    /**
     * This is read lazily on first use. If the "pageIndex" argument is missing or not an Int, the
     * `as?` cast yields null and `!!` throws, so instances must come from newInstance.
     */
    private val pageIndex: Int by lazy { (arguments?.get("pageIndex") as? Int)!! }
    private val viewModel: OnboardingViewModel by activityViewModels()

    /**
     * The steps run in order on the fragment's lifecycleScope: highlight, loading on, wait one
     * second, loading off, clear. With 5 pages, currentItem values 0 to 3 advance the pager, and 4
     * ends onboarding with the clicked view.
     */
    private fun onOptionSelected(button: View, position: Int, pageAnswer: OnboardingAnswer) {
        lifecycleScope.launch(block = {
            adapter.selectPosition(position)
            viewModel.setLoading(loading = true)
            delay(1000)
            viewModel.setLoading(loading = false)

            adapter.clearSelection()
            "$logTag onViewCreated() totalPageCount : ${mActivity.getPageCount()}".logDebug()
            "$logTag onViewCreated() viewPager.currentItem : ${mActivity.viewPager.currentItem}".logDebug()
            if (mActivity.viewPager.currentItem != mActivity.getPageCount() - 1) {
                mActivity.viewPager.currentItem++
            }
            else {
                // finish onboarding
                mActivity.finishOnboarding(button)
            }
        })
    }

    /**
     * The cast throws ClassCastException if the host is any other activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        mActivity = requireActivity() as OnboardingFirstActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QuestionPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The title scale animation and the option list submission repeat on every resume.
     * onboardingQuestion and adapter are already set, because onViewCreated runs before onResume.
     */
    override fun onResume() {
        super.onResume()
        binding.titleText.animateScaleXY(1, 300L, 0L, 0f, 1f).start()
        adapter.submitList(onboardingQuestion.options.toMutableList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The index follows enum declaration order, and an index past the last entry throws.
        onboardingQuestion = OnboardingQuestion.entries.toTypedArray()[pageIndex]
        binding.setQuestion(onboardingQuestion)
        val isFirstPage = pageIndex == 0
        // isFirstPage tells the adapter whether the last row's entrance should start the slide
        // animation on all rows.
        adapter = OptionsAdapter(isFirstPage, viewModel, viewLifecycleOwner, ::onOptionSelected)
        binding.optionsList.setAdapter(adapter)
    }

    companion object {
        /**
         * Stores the index under the same key that pageIndex reads.
         */
        @JvmStatic fun newInstance(pageIndex: Int): OnboardingQuestionFragment = OnboardingQuestionFragment().apply { arguments = Bundle().apply { putInt("pageIndex", pageIndex) } }
    }
}
