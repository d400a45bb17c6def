package home.games.coroutines;

import app.ui.binding.CarouselFormBinding;

import one.store.games.ui.home.myGames.MyGamesFragment;

/**
 * UI steps of the My Games screen: scroll the list to its top (kind 1), give the list the focus
 * once it is drawn (kind 5), show (kind 6) or hide (kind 8) the loading indicator.
 */
public final class FragmentRunnable implements Runnable {
    public final MyGamesFragment fragment;
    public final int kind;

    public FragmentRunnable(MyGamesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CarouselFormBinding binding = (CarouselFormBinding) fragment.getBinding();
        switch (kind) {
            case 1:
                binding.carousel.scrollToPosition(0);
                return;
            case 5:
                binding.carousel.requestFocus();
                return;
            case 6:
                fragment.showLoading();
                return;
            default:
                fragment.hideLoading();
        }
    }
}
