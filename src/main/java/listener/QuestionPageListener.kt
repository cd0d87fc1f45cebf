package listener

import androidx.recyclerview.widget.RecyclerView
import com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingFirstActivity

/**
 * Added to the pager's list when a question page follows another one, where swiping is on: a
 * swipe may go back to the previous question, while a swipe forward is turned back, since a
 * question is left forward only by answering it.
 */
class QuestionPageListener(private val activity: OnboardingFirstActivity) : RecyclerView.OnScrollListener() {

    private var dragStartPage = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val viewPager = activity.viewPager
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            dragStartPage = viewPager.currentItem
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (dragStartPage != -1 && viewPager.currentItem > dragStartPage) viewPager.currentItem = dragStartPage
            dragStartPage = -1
        }
    }
}
