package signin;

import java.util.List;
import java.util.Map;

import api.state.ConsoleListResult;
import api.state.DownloadError;
import api.state.DownloadInProgress;
import app.signin.SignInView;
import app.signin.SignInViewModel;
import app.ui.binding.SignInBindingBase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import one.store.games.R;
import one.store.games.data.utils.GeneralErrorResponse;
import one.store.games.data.utils.ValidationErrorResponse;
import one.store.games.ui.signIn.SignInActivity;

/* The onEach action of a sign-in flow: shows its progress, closes the screen once signed in, shows the errors. */
public final class LoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value the flow emitted, set in create; invokeSuspend reads it, not its own argument.
     */
    public Object result;
    public final SignInViewModel viewModel;
    public final String email;
    public final String password;
    public final String androidId;

    public LoginCoroutine(SignInViewModel viewModel, String email, String password, String androidId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.email = email;
        this.password = password;
        this.androidId = androidId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance is made for each emitted value, so one value's run never sees another's
        // result.
        LoginCoroutine loginCoroutine = new LoginCoroutine(this.viewModel, this.email, this.password, this.androidId, continuation);
        loginCoroutine.result = value;
        return loginCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        LoginCoroutine loginCoroutine = (LoginCoroutine) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The Unit passed in only goes through throwOnFailure; invoke always returns Unit.
        loginCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // With no host attached the value is dropped and nothing is shown.
        SignInView view = (SignInView) this.viewModel.getHost();
        if (view == null) {
            return Unit.INSTANCE;
        }
        // Any host other than a SignInActivity throws ClassCastException here.
        SignInActivity activity = (SignInActivity) view;
        Object result = this.result;
        if (result instanceof DownloadInProgress) {
            activity.showProgress();
        } else if (result instanceof ConsoleListResult) {
            activity.hideProgress();
            activity.showMessage(R.string.sign_in_successfully);
            activity.finish();
        } else if (result instanceof DownloadError) {
            activity.hideProgress();
            DownloadError error = (DownloadError) result;
            // Checked before the error body, so an invalid_grant reply shows the wrong-credentials
            // error even when it also carries field errors.
            if ("invalid_grant".equals(error.throwable)) {
                activity.showError(R.string.wrong_credentials);
            } else if (error.error instanceof ValidationErrorResponse) {
                Map<String, List<String>> fields = ((ValidationErrorResponse) error.error).getError();
                if (fields != null) {
                    SignInBindingBase binding = (SignInBindingBase) activity.getBinding();
                    for (Map.Entry<String, List<String>> field : fields.entrySet()) {
                        // Only the "email" and "password" keys reach the form, each with the first
                        // message of its list; other keys are ignored, and an empty list throws.
                        if (field.getKey().equals("email")) {
                            binding.mInputLayout.setError(field.getValue().get(0));
                        }
                        if (field.getKey().equals("password")) {
                            binding.mPasswordLayout.setError(field.getValue().get(0));
                        }
                    }
                }
            } else if (error.error instanceof GeneralErrorResponse && ((GeneralErrorResponse) error.error).getError() != null) {
                // A GeneralErrorResponse with a null message falls through to the generic text.
                activity.showMessage(((GeneralErrorResponse) error.error).getError());
            } else {
                activity.showMessage(R.string.something_went_wrong);
            }
        }
        return Unit.INSTANCE;
    }
}
