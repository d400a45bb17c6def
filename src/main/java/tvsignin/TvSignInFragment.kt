/*
 * Dialog fragment that shows the tv_dialog_verification_sent layout. Once its view is created, it
 * clears the binding's view model and applies the pending bindings at once.
 */
package tvsignin

import android.os.Bundle
import android.view.View

import app.ui.binding.ButtonItemBinding
import app.ui2.BaseVmDialogFragment

import one.store.games.R

class TvSignInFragment : BaseVmDialogFragment<ButtonItemBinding, SignInViewModel>() {

    override fun getLayoutId(): Int = R.layout.tv_dialog_verification_sent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getViewDataBinding().setViewModel(null)
        getViewDataBinding().executePendingBindings()
    }

    companion object
}
