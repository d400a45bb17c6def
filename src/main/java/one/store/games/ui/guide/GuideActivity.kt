package one.store.games.ui.guide

import A3.f_2
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.x0_2
import app.ui2.HostActivity
import app.ui.binding.TabbedPagerBindingBase
import guide.ActionPresenter
import guide.GuidePageSelectListener
import guide.GuideView
import app.game.coroutines.ActivityInjector
import one.store.games.R
import r3.a
import steps.StepsAdapter
import w6.b_2

class GuideActivity : HostActivity(), GuideView, b_2 {

    var componentHelper: f_2? = null

    @Volatile
    var componentManager: u6.b_2? = null

    lateinit var stepsAdapter: StepsAdapter

    val componentManagerLock = Any()

    var injected = false

    init {
        l(ActivityInjector(this, 7))
    }

    private val viewModel by viewModels<ActionPresenter>()

    override val layoutId: Int
        get() = R.layout.fragment_host_guide

    // Created lazily with double-checked locking.
    fun activityComponentManager(): u6.b_2 {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = u6.b_2(this)
                }
            }
        }
        return componentManager!!
    }

    fun inject(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is b_2) {
            val holder = activityComponentManager().d()
            componentHelper = holder
            if (holder.B()) {
                holder.B = e()
            }
        }
    }

    override fun b(): Any = activityComponentManager().b()

    override fun d(): x0_2 = a.q(this, super.d())

    override fun onCreate(savedInstanceState: Bundle?) {
        inject(savedInstanceState)
        (binding as TabbedPagerBindingBase).l(viewModel)
        viewModel.attachView(this)
        (binding as TabbedPagerBindingBase).d()
        (binding as TabbedPagerBindingBase).tabLayout.setupWithViewPager((binding as TabbedPagerBindingBase).viewPager)
        (binding as TabbedPagerBindingBase).viewPager.addOnPageChangeListener(GuidePageSelectListener(this))
        stepsAdapter = StepsAdapter(emptyList(), this)
        (binding as TabbedPagerBindingBase).viewPager.adapter = stepsAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        componentHelper?.B = null
    }

    companion object
}
