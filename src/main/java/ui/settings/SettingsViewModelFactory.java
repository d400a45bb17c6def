/*
 * A ViewModelProvider.Factory whose three create overloads all funnel into create(Class). That
 * method ignores the requested class and any extras. Each call builds a new SettingsViewModel from
 * the stored context, the pref_key_external_folder string and the stored PreferenceStore.
 */
package ui.settings;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import one.store.games.R;
import prefs.PreferenceStore;

import reflect.KClass;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.CreationExtras;

public final class SettingsViewModelFactory implements ViewModelProvider.Factory {
    public final Context context;
    public final PreferenceStore sharedPreferences;

    public SettingsViewModelFactory(Context context, PreferenceStore sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public final ViewModel create(KClass modelClass, CreationExtras extras) {
        // The KClass is turned into a Class by c_2.j and passed on with the extras, which the next
        // overload then drops.
        return create(com.bumptech.glide.c_2.j(modelClass), extras);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras extras) {
        // The extras are dropped here.
        return create(cls);
    }

    @Override
    public final ViewModel create(Class cls) {
        Context context = this.context;
        // The resource string is read again on every create, using the stored context.
        String string = context.getString(R.string.pref_key_external_folder);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // modelClass is never checked, so a request for any class still returns a
        // SettingsViewModel, and a caller casting the result to another type gets
        // ClassCastException.
        return new SettingsViewModel(context, string, this.sharedPreferences);
    }
}
