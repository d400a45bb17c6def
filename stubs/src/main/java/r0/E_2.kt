// The minified name (r0.E_2) of androidx.fragment.app.FragmentActivity, as the TV gamepad binding screen extends it,
// with the minified members it calls: l (addOnContextAvailableListener) and d (getDefaultViewModelProviderFactory).
package r0

import androidx.activity.contextaware.OnContextAvailableListener
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

open class E_2 : FragmentActivity() {

    fun l(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)

    open fun d(): ViewModelProvider.Factory = super.defaultViewModelProviderFactory

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = d()
}
