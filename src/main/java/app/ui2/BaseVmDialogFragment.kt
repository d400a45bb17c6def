/*
 * Base dialog fragment that inflates a layout chosen by the subclass through data binding. It also
 * builds its own Dialog over a bare root layout, with a drawable background and outside touches
 * ignored. The host is kept only when the attaching context is a HostActivity.
 */
package app.ui2

import androidx.fragment.app.DialogFragment
import one.store.games.R
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

abstract class BaseVmDialogFragment<T : ViewDataBinding, V : FragmentHolder> :
    DialogFragment(), FragmentView {

    /**
     * Left uninitialised when the context is not a HostActivity, and onCreateDialog then throws on
     * first access.
     */
    lateinit var baseActivity: HostActivity

    private lateinit var viewDataBinding: T

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HostActivity) {
            baseActivity = context as HostActivity
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflate the layout and bind it through the data binding mapper
        val layoutId = getLayoutId()
        val view = inflater.inflate(layoutId, container, false)
        // The !! throws if the layout is not a data binding layout.
        viewDataBinding = DataBindingUtil.bind<T>(view)!!
        return viewDataBinding.root
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = RelativeLayout(requireContext())
        root.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // creating the dialog around a bare root layout
        val dialog = Dialog(baseActivity!!)
        // DialogFragment later sets the view returned by onCreateView as the dialog's content,
        // replacing this empty root.
        dialog.setContentView(root)
        if (dialog.window != null)
            // background drawable of the dialog window
            dialog.window!!.setBackgroundDrawable(
                resources.getDrawable(R.drawable.dialog_background, null)
            )
        // Only outside touches are ignored; the back button can still cancel the dialog unless it
        // is made non-cancelable elsewhere.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    abstract fun getLayoutId():Int

    /**
     * Throws if read before onCreateView has run.
     */
    fun getViewDataBinding():T{
        return viewDataBinding
    }
}
