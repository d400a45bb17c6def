/*
 * One OnClickListener shared by three dialogs, chosen by kind. Kind 0 targets
 * AdvancedSettingsFragment and kind 1 targets SettingsFragment; both reset all settings through
 * the fragment's interactor and then rebuild the screen from R.xml.mobile_settings. Any other kind
 * treats the target as a ProfileActivity and calls confirm() on its view model. The which argument
 * is ignored, so any button wired to this listener performs the action.
 */
package ui.settings;

import android.content.DialogInterface;

import one.store.games.R;
import one.store.games.ui.games.mobile.feature.settings.AdvancedSettingsFragment;
import one.store.games.ui.games.mobile.feature.settings.SettingsFragment;
import one.store.games.ui.games.mobile.feature.settings.SettingsInteractor;
import one.store.games.ui.profile.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * target must match kind, or the cast in onClick throws ClassCastException.
     */
    public DialogClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                AdvancedSettingsFragment advancedSettingsFragment = (AdvancedSettingsFragment) this.target;
                SettingsInteractor interactor = advancedSettingsFragment.settingsInteractor;
                // settingsInteractor is assigned during attach-time injection; if it is still
                // null, an UninitializedPropertyAccessException naming the property is thrown.
                if (interactor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("settingsInteractor");
                    throw null;
                }
                interactor.resetAllSettings();
                // The screen is cleared and inflated again after the reset, so the preferences are
                // recreated and show the reset stored values.
                advancedSettingsFragment.setPreferenceScreen(null);
                advancedSettingsFragment.setPreferencesFromResource(R.xml.mobile_settings, null);
                break;
            case 1:
                // Same steps as kind 0, applied to SettingsFragment and its own interactor.
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                SettingsInteractor interactor2 = settingsFragment.settingsInteractor;
                if (interactor2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("settingsInteractor");
                    throw null;
                }
                interactor2.resetAllSettings();
                settingsFragment.setPreferenceScreen(null);
                settingsFragment.setPreferencesFromResource(R.xml.mobile_settings, null);
                break;
            // Any kind other than 0 or 1 reaches this branch.
            default:
                ProfileActivity.Companion profileCompanion = ProfileActivity.Companion;
                ((ProfileActivity) this.target).getViewModel().confirm();
                break;
        }
    }
}
