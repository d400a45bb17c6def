package ui.settings;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import flow.Flows;
import flow.MutableStateFlow;

import library.LibraryStore;

import prefs.PreferenceStore;

import runtime.Preconditions;

import settings.SettingKey;

import async.DelayHelper;

public final class SettingsViewModel extends ViewModel {
    public final MutableStateFlow state = Flows.mutableStateFlow("");

    public SettingsViewModel(Context context, String text, PreferenceStore sharedPreferences) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        new LibraryStore(context).refresh();
        new LibraryStore(context).reset(SettingKey.LIBRARY_INDEX);
        DelayHelper.launch(ViewModelKt.getViewModelScope(this), null, null, new LoadSettingsBlock(sharedPreferences, text, this, null), 3);
    }
}
