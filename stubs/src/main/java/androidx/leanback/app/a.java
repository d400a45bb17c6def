// The minified name (androidx.leanback.app.a) of leanback's GuidedStepSupportFragment, as the TV gamepad binding's
// MessageGuidedStepFragment extends it, with the minified members it overrides: i0 (onCreateActions), j0
// (onCreateGuidance) and k0 (onGuidedActionClicked); each hands on to the real fragment.
package androidx.leanback.app;

import android.os.Bundle;

import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.s_2;

import java.util.ArrayList;
import java.util.List;

public class a extends GuidedStepSupportFragment {

    public void i0(ArrayList<s_2> list) {
    }

    public GuidanceStylist.Guidance j0() {
        return null;
    }

    public void k0(s_2 action) {
    }

    @Override
    public void onCreateActions(List<GuidedAction> actions, Bundle savedInstanceState) {
        ArrayList<s_2> list = new ArrayList<>();
        i0(list);
        for (s_2 action : list) {
            action.apply();
            actions.add(action);
        }
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        return j0();
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        k0((s_2) action);
    }
}
