/*
 * Shows a dialog with a primary and a secondary button. Each button click goes to a
 * GameOptionsClickListener tagged with the matching action, and newInstance supplies the
 * GameDetailViewModel beforehand.
 */
package app.games.callbacks

import android.os.Bundle
import android.view.View
import app.ui.binding.GameOptionsBinding
import app.ui2.BaseVmDialogFragment
import one.store.games.R

/**
 * Fragment with game option buttons (primary/secondary).
 */
class GameOptionsFragment : BaseVmDialogFragment<GameOptionsBinding, GameDetailViewModel>() {

    /**
     * Only newInstance sets this; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: GameDetailViewModel
    
    override fun getLayoutId(): Int = R.layout.dialog_see_ad
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getViewDataBinding().primaryButton.setOnClickListener(GameOptionsClickListener(this, GameOptionsClickListener.Action.PRIMARY))
        getViewDataBinding().secondaryButton.setOnClickListener(GameOptionsClickListener(this, GameOptionsClickListener.Action.SECONDARY))
    }
    
    companion object {
        fun newInstance(viewModel: GameDetailViewModel): GameOptionsFragment {
            return GameOptionsFragment().apply {
                this.viewModel = viewModel
            }
        }
    }
}
