package steps

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import one.store.games.R
import one.store.games.ui.guide.GuideActivity

/** The pages of the guide: the given steps, or the app's guide steps when none are given. */
class StepsAdapter(steps: List<String>, private val activity: GuideActivity) : PagerAdapter() {

    private val steps: List<String> = steps.ifEmpty { activity.resources.getStringArray(R.array.guide_steps).toList() }

    override fun getCount(): Int = steps.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = TextView(activity).apply {
            text = steps[position]
            gravity = Gravity.CENTER
            textSize = 20f
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
