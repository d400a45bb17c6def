/*
 * Handles each result of the app access-token check for the splash view model, as a Kotlin suspend
 * lambda. invoke builds a fresh instance holding the emitted value through create and runs its
 * body at once. A successful console-list result launches the proceed coroutine in the view model
 * scope. An error hides the progress, shows a generic error message and reports the cause, and an
 * in-progress result changes nothing.
 */
package ui.splash;

import androidx.lifecycle.ViewModelKt;

import api.state.ConsoleListResult;
import api.state.DownloadError;
import api.state.DownloadInProgress;
import api.state.DownloadResult;

import app.ui2.HostActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import logging.ErrorReporter;
import logging.Logger;

import one.store.games.R;
import one.store.games.ui.splash.SplashActivity;

public final class SplashAdCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted value for this invocation, set by create and read once in invokeSuspend.
     */
    public Object result;
    public final SplashViewModel viewModel;

    public SplashAdCollector(SplashViewModel splashViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = splashViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SplashAdCollector collector = new SplashAdCollector(this.viewModel, continuation);
        collector.result = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each emission gets its own instance, so result is never shared between values.
        SplashAdCollector collector = (SplashAdCollector) this.create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(object);
        DownloadResult downloadResult = (DownloadResult) this.result;
        boolean isSuccess = downloadResult instanceof ConsoleListResult;
        SplashViewModel splashViewModel = this.viewModel;
        if (isSuccess) {
            splashViewModel.getView();
            BuildersKt.launch(ViewModelKt.getViewModelScope(splashViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ProceedCoroutine(splashViewModel));
        } else if (downloadResult instanceof DownloadError) {
            SplashView view = (SplashView) splashViewModel.getView();
            if (view != null) {
                ((SplashActivity) view).hideProgress();
            }
            if ((view = (SplashView) splashViewModel.getView()) != null) {
                ((HostActivity) view).showMessage(R.string.something_went_wrong);
            }
            Logger.instance.tag("SplashActivity");
            ErrorReporter.report(((DownloadError) downloadResult).error);
        } else {
            // Any result type other than these three throws NoWhenBranchMatchedException.
            if (!(downloadResult instanceof DownloadInProgress)) {
                throw new NoWhenBranchMatchedException();
            }
            splashViewModel.getView();
        }
        return Unit.INSTANCE;
    }
}
