package guide

import androidx.viewpager.widget.ViewPager
import app.ui.binding.TabbedPagerBindingBase
import one.store.games.R
import one.store.games.ui.guide.GuideActivity

/** Names the "next" button "done" on the last page of the guide. */
class GuidePageSelectListener(private val activity: GuideActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val last = position == activity.stepsAdapter.count - 1
        (activity.binding as TabbedPagerBindingBase).titleText.setText(if (last) R.string.guide_done else R.string.guide_next)
    }
}
