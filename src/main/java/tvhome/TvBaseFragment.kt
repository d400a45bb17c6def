package tvhome

import i0.i_2
import app.ui2.BaseBindingFragment

/** Base of the TV home fragment: a data-binding fragment whose view models come from the app graph. */
abstract class TvBaseFragment<B : i_2> : BaseBindingFragment<B>()
