package app.ui2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import di.AppComponent

/** Base of every screen: binds its layout, runs a main-thread handler, shows messages and progress. */
abstract class HostActivity : AppCompatActivity(), BaseView, GeneratedComponentManager<Any> {

    /** The layout of the screen; the screens name it in one of these four ways. */
    open val contentLayoutId: Int
        get() = getLayoutResId()

    open fun getLayoutResId(): Int = layoutId()

    open fun layoutId(): Int = layoutId

    open val layoutId: Int
        get() = 0

    lateinit var binding: ViewDataBinding
    val mBinding: ViewDataBinding get() = binding
    val viewDataBinding: ViewDataBinding get() = binding

    val handler = Handler(Looper.getMainLooper())

    fun handler(): Handler = handler

    private var progressDialog: Dialog? = null

    private val componentManager by lazy { ActivityComponentManager(this) }

    /** The activity's component (di.ActivityComponent), as Hilt builds it; see app.game.coroutines.ActivityInjector. */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, contentLayoutId)
        onScreenReady()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        hideProgress()
        super.onDestroy()
    }

    /** View models come from the app graph (di.ProvidersModule), others from the default factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponent.viewModelFactory(this, super.defaultViewModelProviderFactory)

    open fun onScreenReady() {}

    open fun resetUi() {
        hideProgress()
    }

    fun showMessage(messageId: Int) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show()
    }

    fun showProgress() {
        hideProgress()
        progressDialog = Dialog(this).apply {
            setContentView(ProgressBar(context))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    fun hideProgress() {
        progressDialog?.takeIf { it.isShowing }?.dismiss()
        progressDialog = null
    }

    fun showLoading() = showProgress()

    fun hideLoading() = hideProgress()

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val manager = getSystemService(ConnectivityManager::class.java) ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** True when the screen may go online (the fragments ask it before every backend action). */
    fun isBusy(): Boolean = isNetworkAvailable()

    fun refresh() = hideProgress()

    fun reset() = resetUi()

    fun notifyWithCode(messageId: Int) = showMessage(messageId)

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showError(messageId: Int) = showMessage(messageId)

    fun showErrorMessage(messageId: Int) = showMessage(messageId)
}
