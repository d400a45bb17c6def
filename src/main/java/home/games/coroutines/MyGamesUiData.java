/*
 * Immutable snapshot of the games screen: the games to show and whether a load is still running.
 * Snapshots are compared by value, so two with equal lists and equal flags match.
 */
package home.games.coroutines;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MyGamesUiData {
    public final List games;
    public final boolean loading;

    public MyGamesUiData(List games, boolean loading) {
        Intrinsics.checkNotNullParameter(games, "games");
        this.games = games;
        this.loading = loading;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MyGamesUiData)) {
            return false;
        }
        List otherGames = ((MyGamesUiData) other).games;
        if (!Intrinsics.areEqual(this.games, otherGames)) {
            return false;
        }
        return this.loading == ((MyGamesUiData) other).loading;
    }

    @Override
    public final int hashCode() {
        // This uses Boolean's hash values 1231 and 1237. For example, an empty list (hash 1) with
        // loading true gives 1*31+1231 = 1262.
        return games.hashCode() * 31 + (loading ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "UIData(games=" + games + ", loading=" + loading + ")";
    }
}
