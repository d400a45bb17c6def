package app.profile;

import androidx.lifecycle.ViewModelKt;

import api.remote.PlanLoader;

import app.console.ApiHolder;

import app.ui2.HostActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;

import logging.ErrorReporter;
import logging.Logger;

import androidx.databinding.ObservableField;

import one.store.games.data.remote.api.dto.SubscriptionDto;
import one.store.games.data.remote.api.dto.User;

import api.state.ConsoleListResult;
import api.state.DownloadError;
import api.state.DownloadInProgress;
import api.state.DownloadResult;

public final class LoadUserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final ProfileViewModel viewModel;

    public LoadUserCoroutine(ProfileViewModel profileViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = profileViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LoadUserCoroutine loadUserCoroutine = new LoadUserCoroutine(this.viewModel, continuation);
        loadUserCoroutine.result = value;
        return loadUserCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadUserCoroutine loadUserCoroutine = (LoadUserCoroutine) create((DownloadResult) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadUserCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DownloadResult result = (DownloadResult) this.result;
        if (result instanceof DownloadInProgress) {
            ProfileNavigation navigator = (ProfileNavigation) this.viewModel.getNavigator();
            if (navigator != null) {
                ((HostActivity) navigator).showProgress();
            }
        } else if (result instanceof ConsoleListResult) {
            User user = (User) ((ConsoleListResult) result).data;
            if (user != null) {
                this.viewModel.user = user;
                this.viewModel.nameText.set(user.getName());
                this.viewModel.emailText.set(user.getEmail());
                ObservableField<String> observableString = this.viewModel.gamesPasswordText;
                String gamesPassword = user.getGamesPassword();
                if (gamesPassword == null) {
                    gamesPassword = "---";
                }
                observableString.set(gamesPassword);
                ObservableField<String> observableString2 = this.viewModel.gamesUserNameText;
                String gamesUserName = user.getGamesUserName();
                if (gamesUserName == null) {
                    gamesUserName = "---";
                }
                observableString2.set(gamesUserName);
                SubscriptionDto subscriptionDto = user.getSubscriptionDto();
                if (subscriptionDto == null) {
                    this.viewModel.subscriptionText.set("---");
                } else {
                    this.viewModel.errorEvent.setValue(user.getSubscriptionDto());
                    // expiry time comes in seconds
                    long timestampSeconds = user.getSubscriptionDto().getExpiryTime();
                    Calendar calendarInstance = Calendar.getInstance(Locale.ENGLISH);
                    calendarInstance.setTimeInMillis(timestampSeconds * 1000L);
                    String formattedTimestamp = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH).format(calendarInstance.getTime());
                    Intrinsics.checkNotNullExpressionValue(formattedTimestamp, "format(...)");
                    this.viewModel.subscriptionText.set(formattedTimestamp);
                }
                if (user.getPlanUniqueId() == null) {
                    Logger.instance.tag("TAG");
                    ErrorReporter.logError();
                    this.viewModel.planText.set("Not subscribed yet");
                    ProfileNavigation navigator2 = (ProfileNavigation) this.viewModel.getNavigator();
                    if (navigator2 != null) {
                        ((HostActivity) navigator2).hideProgress();
                    }
                } else {
                    String planUniqueId = user.getPlanUniqueId();
                    ApiHolder subscriptionRepository = this.viewModel.subscriptionRepository;
                    subscriptionRepository.getClass();
                    Intrinsics.checkNotNullParameter(planUniqueId, "planId");
                    FlowKt.launchIn(
                        FlowKt.onEach(
                            new PlanLoader(subscriptionRepository, planUniqueId).load(),
                            new LoadPlanCoroutine(this.viewModel, null)
                        ),
                        ViewModelKt.getViewModelScope(this.viewModel)
                    );
                }
            }
        } else if (result instanceof DownloadError) {
            ProfileNavigation navigator3 = (ProfileNavigation) this.viewModel.getNavigator();
            if (navigator3 != null) {
                ((HostActivity) navigator3).hideProgress();
            }
            ProfileNavigation navigator4 = (ProfileNavigation) this.viewModel.getNavigator();
            if (navigator4 != null) {
                ((HostActivity) navigator4).showMessage(2132017911);
            }
            Logger.instance.tag("ProfileViewModel");
            ErrorReporter.report(((DownloadError) result).error);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
