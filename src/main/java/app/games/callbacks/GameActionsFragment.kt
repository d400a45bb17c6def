/*
 * Shows a dialog with a primary and a secondary button. Each button click goes to a
 * GameActionsClickListener tagged with the matching action, and newInstance supplies the
 * GameDetailViewModel beforehand.
 */
package app.games.callbacks

import android.os.Bundle
import android.view.View
import app.ui.binding.GameActionsBinding
import app.ui2.BaseVmDialogFragment
import one.store.games.R

/**
 * Fragment with action buttons (primary/secondary).
 */
class GameActionsFragment : BaseVmDialogFragment<GameActionsBinding, GameDetailViewModel>() {

    /**
     * Only newInstance sets this; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: GameDetailViewModel
    
    override fun getLayoutId(): Int = R.layout.dialog_give_review
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getViewDataBinding().primaryButton.setOnClickListener(GameActionsClickListener(this, GameActionsClickListener.Action.PRIMARY))
        getViewDataBinding().secondaryButton.setOnClickListener(GameActionsClickListener(this, GameActionsClickListener.Action.SECONDARY))
    }
    
    companion object {
        fun newInstance(viewModel: GameDetailViewModel): GameActionsFragment {
            return GameActionsFragment().apply {
                this.viewModel = viewModel
            }
        }
    }
}
