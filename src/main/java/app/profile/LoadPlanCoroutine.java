package app.profile;

import app.ui2.HostActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.databinding.ObservableField;

import one.store.games.data.remote.api.dto.Plan;

import api.state.ConsoleListResult;
import api.state.DownloadError;
import api.state.DownloadInProgress;
import api.state.DownloadResult;

public final class LoadPlanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final ProfileViewModel viewModel;

    public LoadPlanCoroutine(ProfileViewModel profileViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = profileViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LoadPlanCoroutine loadPlanCoroutine = new LoadPlanCoroutine(this.viewModel, continuation);
        loadPlanCoroutine.result = value;
        return loadPlanCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadPlanCoroutine loadPlanCoroutine = (LoadPlanCoroutine) create((DownloadResult) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadPlanCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DownloadResult result = (DownloadResult) this.result;
        if (result instanceof DownloadInProgress) {
            // still loading, nothing to update
        } else if (result instanceof ConsoleListResult) {
            ObservableField<String> observableString = this.viewModel.planText;
            Plan plan = (Plan) ((ConsoleListResult) result).data;
            observableString.set(plan != null ? plan.getName() : null);
            ProfileNavigation navigator = (ProfileNavigation) this.viewModel.getNavigator();
            if (navigator != null) {
                ((HostActivity) navigator).hideProgress();
            }
        } else if (result instanceof DownloadError) {
            ProfileNavigation navigator2 = (ProfileNavigation) this.viewModel.getNavigator();
            if (navigator2 != null) {
                ((HostActivity) navigator2).hideProgress();
            }
            ProfileNavigation navigator3 = (ProfileNavigation) this.viewModel.getNavigator();
            if (navigator3 != null) {
                ((HostActivity) navigator3).showMessage(2132017911);
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
