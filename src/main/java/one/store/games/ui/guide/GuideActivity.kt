/*
 * Shows a paged guide. The ActionPresenter view model is bound into the tabbed pager layout, and
 * the pager gets a StepsAdapter. showNextStep and closeGuide, called back through GuideView,
 * either move to the next page or close the activity. Injection goes through a lazily created,
 * lock-guarded Hilt component manager.
 */
package one.store.games.ui.guide

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui2.HostActivity
import app.ui.binding.TabbedPagerBindingBase
import guide.ActionPresenter
import guide.GuidePageSelectListener
import guide.GuideView
import app.game.coroutines.ActivityInjector
import one.store.games.BR
import one.store.games.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import steps.StepsAdapter

class GuideActivity : HostActivity(), GuideView, GeneratedComponentManager<Any> {

    @Volatile
    var componentManager: ActivityComponentManager? = null

    lateinit var stepsAdapter: StepsAdapter

    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 7))
    }

    /**
     * viewModels uses the Hilt-wrapped factory below, so the presenter can be injected.
     */
    private val viewModel by viewModels<ActionPresenter>()

    override val layoutId: Int
        get() = R.layout.activity_guide

    // Created lazily with double-checked locking.
    fun activityComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun inject(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            activityComponentManager().initSavedStateHandleHolders()
        }
    }

    override fun generatedComponent(): Any = activityComponentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // inject runs super.onCreate, so it comes before any use of binding or the view model.
        inject(savedInstanceState)
        (binding as TabbedPagerBindingBase).setVariable(BR.presenter, viewModel)
        // The presenter receives this activity as its GuideView before the pending bindings
        // execute.
        viewModel.attachView(this)
        (binding as TabbedPagerBindingBase).executePendingBindings()
        (binding as TabbedPagerBindingBase).tabLayout.setupWithViewPager((binding as TabbedPagerBindingBase).viewPager)
        (binding as TabbedPagerBindingBase).viewPager.addOnPageChangeListener(GuidePageSelectListener(this))
        // The adapter starts from an empty list. The title reads guide_next only when the adapter
        // reports more than one page, otherwise guide_done, and this is decided once here.
        stepsAdapter = StepsAdapter(emptyList(), this)
        (binding as TabbedPagerBindingBase).viewPager.adapter = stepsAdapter
        (binding as TabbedPagerBindingBase).subtitleText.setText(R.string.guide_skip)
        (binding as TabbedPagerBindingBase).titleText.setText(if (stepsAdapter.count > 1) R.string.guide_next else R.string.guide_done)
    }

    override fun onDestroy() {
        super.onDestroy()
        activityComponentManager().clearSavedStateHandleHolders()
    }

    override fun showNextStep() {
        val pager = (binding as TabbedPagerBindingBase).viewPager
        // Advances until the last page, then finishes. With 3 pages, currentItem 0 or 1 moves on,
        // while currentItem 2 fails 2 < 2 and closes the guide.
        if (pager.currentItem < stepsAdapter.count - 1) {
            pager.currentItem = pager.currentItem + 1
        } else {
            finish()
        }
    }

    override fun closeGuide() = finish()

    companion object
}
