/*
 * Shows the settings_loading overlay with a chosen icon and fills its progress ring. Each invoke
 * makes a fresh copy bound to the given continuation and runs the body synchronously. The body
 * resets the overlay's alpha, sets the icon, fades the overlay in, and animates the ring's
 * progress up to 100.
 */
package app.game.coroutines;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import one.store.games.R;
import one.store.games.ui.games.mobile.feature.game.GameActivity;

public final class LongPressShowAnimation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GameActivity activity;
    /**
     * The drawable resource put on settings_loading_icon each time the body runs.
     */
    public final int imageResId;

    public LongPressShowAnimation(GameActivity activity, int imageResId, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.imageResId = imageResId;
    }

    public LongPressShowAnimation(GameActivity activity, int imageResId) {
        this(activity, imageResId, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LongPressShowAnimation(this.activity, this.imageResId, continuation);
    }

    /**
     * The body's return value is discarded, and Unit is always returned.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        LongPressShowAnimation animation = (LongPressShowAnimation) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        animation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Alpha is zeroed before the fade call, so the fade-in starts fully transparent even if an
        // earlier fade left the overlay partly visible.
        Activity activity = this.activity;
        // Long-press view, its icon and its progress bar.
        activity.findViewById(R.id.settings_loading).setAlpha(0.0F);
        ((ImageView) activity.findViewById(R.id.settings_loading_icon)).setImageResource(this.imageResId);
        View view = activity.findViewById(R.id.settings_loading);
        util.DeviceUtils.animateVisibleOrGone(view, true, GameUiHelper.FADE_IN_DURATION);
        CircularProgressIndicator indicator = (CircularProgressIndicator) activity.findViewById(R.id.settings_loading_progress);
        long duration = GameUiHelper.PROGRESS_DURATION;
        // Animates from the current progress to 100: from 0 on a fresh start, or from 40 if a hide
        // was cut short. autoCancel ends any other running progress animator on this indicator, so
        // show and hide never drive the ring at the same time.
        ObjectAnimator animator = ObjectAnimator.ofInt(indicator, "progress", new int[]{100});
        animator.setDuration(duration);
        animator.setAutoCancel(true);
        animator.start();
        return Unit.INSTANCE;
    }
}
