// The decompiled code's name for Hilt's FragmentComponentManager (a Hilt fragment's component, and findActivity).
package components;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public class FragmentComponentHolder extends FragmentComponentManager {
    public FragmentComponentHolder(Fragment fragment) {
        super(fragment);
    }
}
