package guide

import android.view.View
import app.ui2.FragmentHolder

/** The two buttons of the guide: next page (title) and skip (subtitle). */
class ActionPresenter : FragmentHolder() {

    fun onTitleClick(view: View) {
        (getView() as GuideView?)?.showNextStep()
    }

    fun onSubtitleClick(view: View) {
        (getView() as GuideView?)?.closeGuide()
    }
}
