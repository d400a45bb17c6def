package home

import androidx.databinding.ViewDataBinding
import app.ui2.BaseBindingFragment

/** Base of the phone home fragment: a data-binding fragment whose binding is read as [binding]. */
abstract class BaseHomeFragment<B : ViewDataBinding> : BaseBindingFragment<B>() {
    // BaseBindingFragment.getBinding() is a function; this is the property form the home code reads
    @get:JvmName("getHomeBinding")
    val binding: B
        get() = viewDataBinding
}
