// The decompiled code's name for androidx.preference's PreferenceFragmentCompat, the base of the settings screens.
package preference;

import androidx.preference.PreferenceFragmentCompat;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
}
