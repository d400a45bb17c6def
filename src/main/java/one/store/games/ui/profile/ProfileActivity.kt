package one.store.games.ui.profile

import C8.FocusListener
import M8.DispatchFunction
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.u0_2
import androidx.lifecycle.viewModelScope
import app.ui.binding.BaseDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import one.store.games.R
import app.profile.ProfileNavigation
import app.profile.ProfileViewModel
import app.ui2.HostActivity

@AndroidEntryPoint
class ProfileActivity : HostActivity(), ProfileNavigation {
    override val contentLayoutId: Int
        get() = R.layout.base_detail

    private val viewModel: ProfileViewModel by viewModels()

    @Inject
    @JvmField
    var isEnhancedUiEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (mBinding as BaseDetailBinding).viewModel = viewModel
        viewModel.attach(this)
        (mBinding as BaseDetailBinding).executePendingBindings()

        viewModel.userRepository.getInfiniteUserIdFlow()
            .onEach { userDetails ->
                viewModel.updateUserDetails(userDetails)
            }.launchIn(viewModel.viewModelScope)

        viewModel.errorEvent.observe(this, u0_2(7, DispatchFunction(21)))

        if (isEnhancedUiEnabled) {
            (mBinding as BaseDetailBinding).actionButton.requestFocus()
            (mBinding as BaseDetailBinding).actionButton.setOnFocusChangeListener(FocusListener(16))
        }
    }

    companion object
}
