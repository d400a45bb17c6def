/*
 * Shows a guided step whose title and message come from the "TITLE" and "MESSAGE" arguments, with
 * a single action labelled by a string resource; choosing that action finishes the host activity.
 */
package ui.guidedstep

import androidx.leanback.app.a
import androidx.leanback.widget.s_2

import java.util.ArrayList

import androidx.leanback.widget.GuidanceStylist.Guidance as GuidanceDetails
import one.store.games.R

class MessageGuidedStepFragment : a() {

    override fun i0(list: ArrayList<s_2>) {
        val text = resources.getString(R.string.tv_gamepad_binding_message)
        val action = s_2()
        action.a = -1
        action.c = text
        action.a = 0L
        action.f = null
        action.d = ""
        action.g = null
        action.b = null
        action.h = 0b10000000000000000001
        action.i = 0b10000000000000000001
        action.j = 1
        action.k = 1
        action.e = 112
        list.add(action)
    }

    override fun j0(): GuidanceDetails {
        // requireArguments throws if the fragment has no arguments; a missing key gives null text.
        val title: String? = requireArguments().getString("TITLE")
        val message: String? = requireArguments().getString("MESSAGE")
        return GuidanceDetails(title, message, null, null)
    }

    override fun k0(action: s_2) {
        // Compares against the final value of a that was set while building the action.
        if (action.a == 0L) {
            requireActivity().finish()
        }
    }

    companion object {}

}
