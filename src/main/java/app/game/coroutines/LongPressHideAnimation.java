/*
 * Hides the settings_loading overlay and drains its progress ring. Each invoke makes a fresh copy
 * bound to the given continuation and runs the body synchronously. The body optionally forces the
 * overlay to GONE, fades it out, and animates the ring's progress back to 0.
 */
package app.game.coroutines;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import one.store.games.R;
import one.store.games.ui.games.mobile.feature.game.GameActivity;

public final class LongPressHideAnimation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * When true, the overlay is set to GONE at once, before the fade-out call below.
     */
    public final boolean longPressed;
    public final GameActivity activity;

    public LongPressHideAnimation(boolean longPressed, GameActivity activity, Continuation continuation) {
        super(2, continuation);
        this.longPressed = longPressed;
        this.activity = activity;
    }

    /**
     * Has a null completion, so the lambda can be built before it is started.
     */
    public LongPressHideAnimation(boolean longPressed, GameActivity activity) {
        this(longPressed, activity, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LongPressHideAnimation(this.longPressed, this.activity, continuation);
    }

    /**
     * The body's return value is discarded, and Unit is always returned.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        LongPressHideAnimation animation = (LongPressHideAnimation) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        animation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean longPressed = this.longPressed;
        Activity activity = this.activity;
        if (longPressed) {
            View view = activity.findViewById(R.id.settings_loading);
            view.setVisibility(View.GONE);
        }
        // Long-press view and its progress bar.
        View view = activity.findViewById(R.id.settings_loading);
        util.DeviceUtils.animateVisibleOrGone(view, false, GameUiHelper.FADE_OUT_DURATION);
        CircularProgressIndicator indicator = (CircularProgressIndicator) activity.findViewById(R.id.settings_loading_progress);
        long duration = GameUiHelper.PROGRESS_DURATION;
        // With a single value, ofInt animates from the indicator's current progress down to 0, for
        // example from 70 to 0 over PROGRESS_DURATION. autoCancel stops any running animator on
        // the same indicator and property, such as the one LongPressShowAnimation starts, so only
        // the newest one drives the ring.
        ObjectAnimator animator = ObjectAnimator.ofInt(indicator, "progress", new int[]{0});
        animator.setDuration(duration);
        animator.setAutoCancel(true);
        animator.start();
        return Unit.INSTANCE;
    }
}
