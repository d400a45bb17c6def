package app.favourites.ui

import androidx.databinding.ViewDataBinding
import app.ui2.BaseBindingFragment

/** Base of the favourites fragment: a data-binding fragment whose view models come from the app graph. */
abstract class HiltFragment<B : ViewDataBinding> : BaseBindingFragment<B>() {
    /**
     * Returns the binding held by BaseBindingFragment, typed as B.
     */
    fun getBinding(): B = viewDataBinding
}
