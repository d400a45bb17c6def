package app.ui2

import i0.d_2
import i0.i_2
import r0.B_2
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseBindingFragment<T:i_2> :
    B_2(), FragmentView {

    private lateinit var viewDataBinding: T
    private lateinit var handler: Handler
    var baseActivity: HostActivity? = null
        private set

    override fun E(context: Context) {
        super.E(context)
        if (context is HostActivity) {
            baseActivity = context
        }
    }

    final override fun H(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // inflate the layout and bind it through the data binding mapper
        val layoutId = getLayoutId()
        val view = inflater.inflate(layoutId, container, false)
        viewDataBinding = d_2.a.b(view, layoutId) as T
        return viewDataBinding.E
    }


    override fun T(view:View, savedInstanceState: Bundle?){
    }

    final override fun K() {
        f0 = true
        handler.removeCallbacksAndMessages(null)
        baseActivity = null
    }

    abstract fun getLayoutId():Int

    fun getHandler(): Handler {
        return handler
    }

    fun getViewDataBinding(): T {
        return viewDataBinding
    }

    fun notifyActivityRefresh(){
        baseActivity?.refresh()
    }

    fun isActivityBusy(): Boolean {
        return baseActivity?.isBusy() ?: false
    }

    fun notifyActivityReset(){
        baseActivity?.reset()
    }

    fun notifyActivityWithCode(code:Int){
        baseActivity?.notifyWithCode(code)
    }
}
