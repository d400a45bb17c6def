package one.store.games.ui.games.mobile.feature.games.tv

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui2.HostActivity
import bindings.BindingMapper
import components.ActivityComponent
import factories.ViewModelFactories
import holders.ComponentContextHolder
import app.game.coroutines.ActivityInjector
import listeners.FocusChangeListener
import managers.ComponentManager
import one.store.games.data.remote.api.dto.Console
import app.ui.binding.ProfileSectionBinding
import tvgames.GameViewModel
import tvgames.TvGamesScreen

class TvGamesActivity : HostActivity(), TvGamesScreen, ComponentContextHolder {
    val viewModel by viewModels<GameViewModel>()

    var activityComponent: ActivityComponent? = null

    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentLock = Any()
    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 3))
    }

    fun superInjectOnCreate(savedInstanceState: Bundle?) {
        super<HostActivity>.onCreate(savedInstanceState)
        if (application is ComponentContextHolder) {
            val component = getComponentManager().getActivityComponent()
            activityComponent = component
            component.apply {
                if(needsInjection()) {
                    target = defaultViewModelCreationExtras
                }
            }
        }
    }

    fun getComponentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return requireNotNull(componentManager)
    }

    override fun getComponentContext() = getComponentManager().component()

    override fun getLayoutResId(): Int = one.store.games.ui.games.mobile.R.layout.activity_inn_tv_game_screen

    override fun getDefaultViewModelProviderFactory() : ViewModelProvider.Factory {
        return (ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        superInjectOnCreate(savedInstanceState)
        val bindingMapper: BindingMapper = binding as ProfileSectionBinding
        bindingMapper.bindViewModel(viewModel)
        viewModel.attachScreen(this)
        ((binding as ProfileSectionBinding)).executePendingBindings()
        val game = intent.getParcelableExtra<Console>("one.store.games.GAME")
        viewModel.consoleName.set(game!!.name)
        ((binding as ProfileSectionBinding)).actionButton.setOnFocusChangeListener(FocusChangeListener(6))
    }

    override fun onDestroy() {
        super<HostActivity>.onDestroy()
        activityComponent?.let {
            it.target = null
        }
    }

    companion object
}
