/*
 * Forwards each ViewPager2 page selection to a callback with the selected position. The scroll
 * overrides only delegate to the base class.
 */
package app.onboarding

import androidx.viewpager2.widget.ViewPager2

class SlidePageChangeListener(private val onSlideSelected: (Int) -> Unit) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        onSlideSelected.invoke(position)
    }
}
