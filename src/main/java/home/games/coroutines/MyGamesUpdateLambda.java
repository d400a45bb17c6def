/*
 * Applies one MyGamesUiData snapshot, such as the values MyGamesViewModel.uiState holds, to
 * MyGamesFragment's views. create stores the snapshot in uiData on a fresh instance, and invoke
 * runs that instance's invokeSuspend right away. invokeSuspend takes one of three paths: it shows
 * the spinner, shows the empty state, or fills the carousel adapter and may launch a list refresh
 * in the view model's scope.
 */
package home.games.coroutines;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import app.ui.binding.CarouselFormBinding;
import ui.console.ConsoleAdapter;

import java.util.List;

import one.store.games.ui.home.myGames.MyGamesFragment;

public final class MyGamesUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyGamesFragment fragment;
    public Object uiData;

    public MyGamesUpdateLambda(MyGamesFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object data, Continuation completion) {
        MyGamesUpdateLambda lambda = new MyGamesUpdateLambda(fragment, completion);
        lambda.uiData = data;
        return lambda;
    }

    @Override
    public final Object invoke(Object data, Object completion) {
        MyGamesUpdateLambda lambda = (MyGamesUpdateLambda) create(data, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // This throws ClassCastException unless invoke was given a MyGamesUiData.
        MyGamesUiData data = (MyGamesUiData) uiData;

        // With MyGamesViewModel's initial state (an empty list with loading true), only the
        // spinner shows and the list is left untouched.
        if (data.loading) {
            fragment.showLoading();
        } else {
            fragment.hideLoading();

            List games = data.games;
            // For an empty list, the carousel and overlay go GONE and the container becomes
            // VISIBLE. The action button also takes focus when shouldShowTip is set.
            if (games.isEmpty()) {
                ((CarouselFormBinding) fragment.getBinding()).carousel.setVisibility(8);
                ((CarouselFormBinding) fragment.getBinding()).overlayView.setVisibility(8);
                ((CarouselFormBinding) fragment.getBinding()).container.setVisibility(0);
                if (fragment.shouldShowTip) {
                    ((CarouselFormBinding) fragment.getBinding()).actionButton.requestFocus();
                }
            } else {
                ConsoleAdapter adapter = fragment.gamesAdapter;
                // The adapter and the fragment share one list object. The items are set before
                // setAdapter and notifyDataSetChanged so the carousel binds the new games.
                adapter.items = games;
                fragment.games = games;
                adapter.listener = fragment;
                ((CarouselFormBinding) fragment.getBinding()).carousel.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                ((CarouselFormBinding) fragment.getBinding()).carousel.setVisibility(0);
                ((CarouselFormBinding) fragment.getBinding()).container.setVisibility(8);
                // Queues FragmentRunnable code 5 on the root view 50 ms after the carousel was
                // made visible.
                fragment.getRootView().postDelayed(new FragmentRunnable(fragment, 5), 50L);
                if (fragment.shouldRefresh()) {
                    MyGamesViewModel holder = fragment.getViewModel();
                    // The refresh runs in viewModelScope, so it is cancelled when the view model
                    // is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(holder), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListRefreshCollector(holder, null));
                }
            }
        }

        return Unit.INSTANCE;
    }
}
