package mygames

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui2.BaseBindingFragment

/** Base of the My Games fragment: a data-binding fragment that shows its host's loading indicator. */
abstract class GamesBaseFragment<B : ViewDataBinding> : BaseBindingFragment<B>() {

    fun getBinding(): B = viewDataBinding

    fun getRootView(): View = requireView()

    fun showLoading() {
        baseActivity?.showLoading()
    }

    fun hideLoading() {
        baseActivity?.hideLoading()
    }
}
