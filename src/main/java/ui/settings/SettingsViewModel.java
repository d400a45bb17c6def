/*
 * A view model whose constructor refreshes the library store, resets its LIBRARY_INDEX entry, and
 * then starts LoadSettingsBlock. That block receives the preferences, the given text and this view
 * model. state starts out empty.
 */
package ui.settings;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import flow.Flows;
import flow.MutableStateFlow;

import library.LibraryStore;

import prefs.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import settings.SettingKey;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsViewModel extends ViewModel {
    public final MutableStateFlow state = Flows.mutableStateFlow("");

    public SettingsViewModel(Context context, String text, PreferenceStore sharedPreferences) {
        // Fails fast with NullPointerException on a null context or null preferences; text is not
        // checked.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        // Two separate LibraryStore instances are created, and the second is used only for the
        // reset, which runs after the refresh.
        new LibraryStore(context).refresh();
        new LibraryStore(context).reset(SettingKey.LIBRARY_INDEX);
        // The block runs in viewModelScope, so the constructor returns before it finishes, and the
        // block is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSettingsBlock(sharedPreferences, text, this, null));
    }
}
