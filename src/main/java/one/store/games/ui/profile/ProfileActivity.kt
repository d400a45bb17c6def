/*
 * Hosts a screen bound to ProfileViewModel, keeps that view model's user details updated from a
 * repository flow, and opens SettingsActivity from the settings button. In onCreate the view model
 * is set on the binding and attached before pending bindings run, so the first layout pass already
 * sees it. On TV, focus starts on the action button, which also gets its own focus listener.
 */
package one.store.games.ui.profile

import listeners.FocusListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.ui.binding.BaseDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import app.game.coroutines.ActivityInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import one.store.games.R
import one.store.games.ui.games.mobile.feature.settings.SettingsActivity
import app.profile.ProfileNavigation
import app.profile.ProfileViewModel
import app.ui2.HostActivity

@AndroidEntryPoint
class ProfileActivity : HostActivity(), ProfileNavigation {
    override val contentLayoutId: Int
        get() = R.layout.activity_profile

    /**
     * Created lazily by viewModels() and scoped to this activity, so the same instance survives
     * configuration changes; it is first touched in onCreate.
     */
    val viewModel: ProfileViewModel by viewModels()

    @Inject
    @JvmField
    var isTv: Boolean = false

    @JvmField
    var injected = false

    init {
        // Registered in init so it runs when the context becomes available, which happens inside
        // super.onCreate, before isTv is read below.
        addOnContextAvailableListener(ActivityInjector(this, 12))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (mBinding as BaseDetailBinding).viewModel = viewModel
        viewModel.attach(this)
        (mBinding as BaseDetailBinding).executePendingBindings()

        // Collected in viewModelScope rather than the activity lifecycle, so each emitted value
        // reaches updateUserDetails until the view model is cleared, not just while this screen is
        // visible.
        viewModel.userRepository.getInfiniteUserIdFlow()
            .onEach { userDetails ->
                viewModel.updateUserDetails(userDetails)
            }.launchIn(viewModel.viewModelScope)

        viewModel.subscriptionEvent.observe(this, Observer<Any?> { })
        findViewById<View>(R.id.settings_button).setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        if (isTv) {
            (mBinding as BaseDetailBinding).actionButton.requestFocus()
            (mBinding as BaseDetailBinding).actionButton.setOnFocusChangeListener(FocusListener(16))
        }
    }

    companion object
}
