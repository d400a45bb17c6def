package app.home

import logging.ErrorReporter
import logging.Logger
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.databinding.FragmentHomeDialogBinding
import app.ui2.BaseVmDialogFragment
import app.ui2.FragmentHolder
import callbacks.FocusChangeHandler
import one.store.games.R

class HomeDialogFragment : BaseVmDialogFragment<FragmentHomeDialogBinding, FragmentHolder>() {

    /** Told which button was pressed: [DialogInterface.BUTTON_POSITIVE] (retry) or [DialogInterface.BUTTON_NEGATIVE] (exit). */
    @JvmField
    var retryCallback: DialogInterface.OnClickListener? = null

    var focusOnStart: Boolean = false

    override fun getLayoutId(): Int = R.layout.dialog_no_internet

    private fun binding() = getViewDataBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding().primaryButton.setOnClickListener(ConsoleClickListener(this, 0))

        binding().secondaryButton?.setOnClickListener(ConsoleClickListener(this, 1))

        if (focusOnStart) {
            binding().primaryButton.setOnFocusChangeListener(FocusChangeHandler(7))
            binding().secondaryButton?.setOnFocusChangeListener(FocusChangeHandler(8))

            binding().primaryButton.requestFocus()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) = Unit

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        try {
            val transaction = fragmentManager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            Logger.tag(tag!!)
            ErrorReporter.logError()
        }
    }

    companion object
}
