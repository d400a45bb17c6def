/*
 * Base fragment that inflates a layout chosen by the subclass, binds it with data binding, and
 * keeps the hosting activity when it is a HostActivity. Subclasses use that host to forward
 * refresh, reset, busy checks and numeric codes. The host reference and any pending main-thread
 * handler work are cleared on detach. While detached, the forwarding helpers quietly do nothing.
 */
package app.ui2

import androidx.fragment.app.Fragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseBindingFragment<T:ViewDataBinding> :
    Fragment(), FragmentView {

    lateinit var viewDataBinding: T
        private set
    private val handler = Handler(Looper.getMainLooper())
    @JvmField
    var baseActivity: HostActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HostActivity) {
            baseActivity = context
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // inflate the layout and bind it through the data binding mapper
        val layoutId = getLayoutId()
        val view = inflater.inflate(layoutId, container, false)
        // bind returns null when the inflated view is not a data binding layout, so the !! throws
        // and getLayoutId must name a layout wrapped in a layout tag.
        viewDataBinding = DataBindingUtil.bind<T>(view)!!
        return viewDataBinding.root
    }


    override fun onViewCreated(view:View, savedInstanceState: Bundle?){
    }

    final override fun onDetach() {
        super.onDetach()
        // Dropping every queued callback stops posted work from running after the fragment has
        // lost its host.
        handler.removeCallbacksAndMessages(null)
        baseActivity = null
    }

    abstract fun getLayoutId():Int

    fun getHandler(): Handler {
        return handler
    }

    /**
     * Uses requireContext, so this factory can only be read while the fragment is attached.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = di.AppComponent.viewModelFactory(requireContext(), super.defaultViewModelProviderFactory)

    fun notifyActivityRefresh(){
        baseActivity?.refresh()
    }

    fun isActivityBusy(): Boolean {
        // Reports false when no host is attached.
        return baseActivity?.isBusy() ?: false
    }

    fun notifyActivityReset(){
        baseActivity?.reset()
    }

    fun notifyActivityWithCode(code:Int){
        baseActivity?.notifyWithCode(code)
    }
}
