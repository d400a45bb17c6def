package app.game.coroutines;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import one.store.games.ui.games.mobile.feature.game.GameActivity;

public final class LongPressHideAnimation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean show;
    public final GameActivity activity;

    public LongPressHideAnimation(boolean show, GameActivity activity, Continuation continuation) {
        super(2, continuation);
        this.show = show;
        this.activity = activity;
    }

    public LongPressHideAnimation(boolean show, GameActivity activity) {
        this(show, activity, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LongPressHideAnimation(this.show, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        LongPressHideAnimation animation = (LongPressHideAnimation) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        animation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.y(obj);
        boolean show = this.show;
        Activity activity = this.activity;
        if (show) {
            GameUiHelper helper = GameUiHelper.INSTANCE;
            View view = activity.findViewById(2131428121);
            view.setVisibility(8);
        }
        GameUiHelper helper = GameUiHelper.INSTANCE;
        // Long-press view and its progress bar.
        View view = activity.findViewById(2131428121);
        util.DeviceUtils.animateVisibleOrGone(view, false, GameUiHelper.FADE_OUT_DURATION);
        CircularProgressIndicator indicator = (CircularProgressIndicator) activity.findViewById(2131428123);
        long duration = GameUiHelper.PROGRESS_DURATION;
        ObjectAnimator animator = ObjectAnimator.ofInt(indicator, "progress", new int[]{0});
        animator.setDuration(duration);
        animator.setAutoCancel(true);
        animator.start();
        return Unit.INSTANCE;
    }
}
