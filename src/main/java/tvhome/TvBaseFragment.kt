package tvhome

import androidx.databinding.ViewDataBinding
import app.ui2.BaseBindingFragment

/** Base of the TV home fragment: a data-binding fragment whose view models come from the app graph. */
abstract class TvBaseFragment<B : ViewDataBinding> : BaseBindingFragment<B>()
