package ui.guidedstep

import android.os.Bundle

import java.util.ArrayList
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction

class MessageGuidedStepFragment : GuidedStepSupportFragment() {

    override fun onCreateActions(list: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        val text = resources.getString(2132017951)
        val action = GuidedAction.Builder(requireContext())
            .id(0L)
            .title(text)
            .description("")
            .build()
        list.add(action)
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        val title: String? = requireArguments().getString("TITLE")
        val message: String? = requireArguments().getString("MESSAGE")
        return GuidanceStylist.Guidance(title, message, null, null)
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        if (action.id == 0L) {
            requireActivity().finish()
        }
    }

    companion object {}

}
