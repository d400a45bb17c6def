package runnables;

import one.store.games.data.remote.api.dto.Console;
import one.store.games.ui.games.mobile.feature.games.host.GamesActivity;
import one.store.games.ui.games.mobile.feature.games.tv.TvGamesActivity;

/** The delayed step of the TV console screen's action button; kind 1 ends its loading and opens the console's games. */
public final class ActivityTask implements Runnable {
    private final TvGamesActivity activity;
    private final int kind;

    public ActivityTask(TvGamesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            activity.hideLoading();
            Console console = activity.getIntent().getParcelableExtra("one.store.games.GAME");
            activity.startActivity(GamesActivity.Companion.intentFor(activity, console));
        }
    }
}
