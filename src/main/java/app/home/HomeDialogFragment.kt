package app.home

import A3.e_2
import android.os.Bundle
import android.view.View
import app.databinding.FragmentHomeDialogBinding
import app.dialog.DialogViewModel
import app.games.callbacks.FocusChangeHandler
import one.store.games.R
import r0.T_2

class HomeDialogFragment : BaseBindingFragment<FragmentHomeDialogBinding, DialogViewModel>() {

    var dialogController: e_2? = null

    var focusOnStart: Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_home_dialog

    override fun T(view: View, savedInstanceState: Bundle?) {
        binding().primaryButton.setOnClickListener(ConsoleClickListener(this, 0))

        binding().secondaryButton?.setOnClickListener(ConsoleClickListener(this, 1))

        if (focusOnStart) {
            binding().primaryButton.setOnFocusChangeListener(FocusChangeHandler(7))
            binding().secondaryButton?.setOnFocusChangeListener(FocusChangeHandler(8))

            binding().primaryButton.requestFocus()
        }
    }

    override fun Q(savedInstanceState: Bundle?) = Unit

    override fun j0(fragmentManager: T_2, tag: String?) {
        try {
            val transaction = r0.a(fragmentManager)
            transaction.h(0, this, tag, 1)
            transaction.g(true, true)
        } catch (e: Exception) {
            I9.b_2.a.h(tag!!)
            I9.a.c()
        }
    }

    companion object
}
