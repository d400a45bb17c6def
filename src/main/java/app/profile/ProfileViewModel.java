package app.profile;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import api.remote.ApiGateway;
import api.remote.AuthUseCases;

import app.console.ApiHolder;
import app.ui2.FragmentHolder;
import app.ui2.HostActivity;

import androidx.appcompat.app.AlertDialog;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.databinding.ObservableField;

import one.store.games.data.remote.api.dto.User;
import one.store.games.ui.profile.ProfileActivity;

import ui.common.DialogCancelHandler;
import ui.settings.DialogClickHandler;

public final class ProfileViewModel extends FragmentHolder {
    public final MutableLiveData errorEvent;
    public final ObservableField<String> gamesPasswordText;
    public final ObservableField<String> gamesUserNameText;
    public final ObservableField<String> emailText;
    public Handler handler;
    public final ObservableField<String> nameText;
    public final AuthUseCases paymentRepository;
    public final ObservableField<String> planText;
    public final ApiHolder subscriptionRepository;
    public final ObservableField<String> subscriptionText;
    public User user;
    public final ApiGateway userRepository;

    public ProfileViewModel(ApiGateway userRepository, ApiHolder subscriptionRepository, AuthUseCases paymentRepository) {
        this.userRepository = userRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.paymentRepository = paymentRepository;

        this.nameText = new ObservableField<>("");
        this.emailText = new ObservableField<>("");
        this.gamesUserNameText = new ObservableField<>("");
        this.gamesPasswordText = new ObservableField<>("");
        this.planText = new ObservableField<>("");
        this.subscriptionText = new ObservableField<>("");
        this.errorEvent = new MutableLiveData();
    }

    public final void onLogoutClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ProfileNavigation navigator = (ProfileNavigation) this.getNavigator();
        if (navigator != null) {
            final ProfileActivity activity = (ProfileActivity) navigator;
            if (activity.isTv) {
                activity.getViewModel().refreshProfile();
                return;
            }
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle(2132017776);
            dialog.setMessage(2132017931);
            dialog.setPositiveButton(2132018037, new DialogClickHandler(activity, 2));
            dialog.setNegativeButton(android.R.string.cancel, new DialogCancelHandler(1));
            dialog.show();
        }
    }

    public final void confirm() {
        refreshProfile();
    }

    public final void updateUserDetails(Object result) {
        new LoadUserCoroutine(this, null).invoke(result, null);
    }

    public final void refreshProfile() {
        ProfileNavigation navigator = (ProfileNavigation) this.getNavigator();
        if (navigator != null) {
            ((HostActivity) navigator).showProgress();
        }

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ProfileExitCoroutineKt.exit(this, continuation));
    }
}
