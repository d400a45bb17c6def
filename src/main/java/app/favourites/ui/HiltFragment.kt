package app.favourites.ui

import i0.i_2
import app.ui2.BaseBindingFragment

/** Base of the favourites fragment: a data-binding fragment whose view models come from the app graph. */
abstract class HiltFragment<B : i_2> : BaseBindingFragment<B>() {
    fun getBinding(): B = viewDataBinding
}
